/*
 * Delivers one error payload to a listener chosen by kind: kind 0 treats the listener as
 * ErrorCodeListener and passes only the payload's zza field, any other kind treats it as
 * ErrorListener and passes the whole payload.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public final class ResultDispatcher implements ListenerCall {
    public final int kind;
    public final zze payload;

    public ResultDispatcher(int kind, zze payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void zza(Object listener) throws RemoteException {
        switch (this.kind) {
            case 0: {
                ((ErrorCodeListener) listener).zzb(payload.zza);
                return;
            } default: {
                ((ErrorListener) listener).zzf(payload);
                return;
            }
        }
    }
}
