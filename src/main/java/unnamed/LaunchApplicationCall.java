/*
 * Deferred remote call: once it is given a channel client and a completion source, it asks the
 * stored CastClient to launch the stored application in the stored session.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.zzbu;

public final class LaunchApplicationCall implements RemoteCall {

    public final String sessionId;

    public final CastClient client;

    public final String applicationId;

    public LaunchApplicationCall(CastClient client, String applicationId, String sessionId, zzbu appLaunchOptions) {
        this.client = client;
        this.applicationId = applicationId;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object clientObj, Object completionSource) throws RemoteException {
        // Both arguments are cast, so callers must pass a CastChannelClient and a
        // CompletionSource.
        CastChannelClient channelClient = (CastChannelClient) clientObj;
        CompletionSource source = (CompletionSource) completionSource;
        this.client.launchApplication(applicationId, sessionId, null, channelClient, source);
    }


}
