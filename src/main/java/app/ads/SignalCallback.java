/*
 * Declares a remote callback interface, extending IInterface so it can cross a binder, through
 * which signal outcomes are reported; every method may throw RemoteException.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface SignalCallback extends IInterface {
    void onCancel() throws RemoteException;

    void onCode(int code) throws RemoteException;

    void onStatus(int status) throws RemoteException;

    void onRequest(WrappedObject request) throws RemoteException;

    void onData(byte[] data) throws RemoteException;

    void zzf() throws RemoteException;
}
