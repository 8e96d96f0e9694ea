/*
 * When executed, this task sends the stored JSON payload and request id through the manager's
 * request sender, tracked by this task's request tracker. The other send arguments are fixed at 0,
 * -1 or null.
 */
package unnamed;

import org.json.JSONObject;

public final class PostMessageTask extends BaseTask {
    public final CastManager manager;

    public final int requestId;

    public final JSONObject payload;

    public PostMessageTask(CastManager manager, int requestId, JSONObject payload) {
        super(manager, false);
        this.manager = manager;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override
    public final void execute() throws TaskExecutionException {
        CastManager.getRequestSender(manager).send(
                getRequestTracker(),
                0,
                -1L,
                null,
                0,
                null,
                requestId,
                payload
        );    }
}
