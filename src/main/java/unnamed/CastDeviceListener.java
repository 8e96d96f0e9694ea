/*
 * Binder-style callback interface, extending IInterface, through which device events reach the
 * listener: status updates, error and disconnect codes, text and binary messages on a namespace,
 * volume and mute changes, application connection and stop, and request completion. Every method
 * declares RemoteException because calls may cross a process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceListener extends IInterface {
    void onStatusUpdated(zzab status) throws RemoteException;

    void onStatusReceived(zza status) throws RemoteException;

    void onErrorCode(int errorCode) throws RemoteException;

    void onDisconnectReason(int errorCode) throws RemoteException;

    void onActiveInputStateChanged(int errorCode) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onTextMessageSent(String namespace, long requestId) throws RemoteException;

    void onConnectionFailed(int status) throws RemoteException;

    void onDeviceStatusChanged(int status) throws RemoteException;

    void onReconnect(int status) throws RemoteException;

    void onApplicationStopped(int statusCode) throws RemoteException;

    void onVolumeSet(String method, double volume, boolean mute) throws RemoteException;

    void onApplicationConnected(ApplicationMetadata applicationMetadata, String sessionId, String transportId, boolean wasLaunched) throws RemoteException;

    /**
     * Reports the status code for the request with this id on the given namespace.
     */
    void onRequestCompleted(String namespace, long requestId, int statusCode) throws RemoteException;

    void onTextMessageReceived(String namespace, String text) throws RemoteException;
}
