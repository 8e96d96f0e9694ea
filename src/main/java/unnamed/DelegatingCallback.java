/*
 * Adapts a StartStopHandler to StartStopCallback, forwarding onStart to handleStart and onStop to
 * handleStop and doing nothing else.
 */
package unnamed;

public final class DelegatingCallback implements StartStopCallback {
    public final StartStopHandler delegate;

    public DelegatingCallback(StartStopHandler delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.StartStopCallback
    public final void onStart() {
        this.delegate.handleStart();
    }

    @Override // unnamed.StartStopCallback
    public final void onStop() {
        this.delegate.handleStop();
    }
}
