/*
 * Dispatches incoming binder transactions by code and calls the matching callback method on this
 * object. The object is cast to AppOpenCallbackAdapter, so a concrete subclass must be that
 * adapter or each handled code fails with ClassCastException. Codes 1 to 5 get a no-exception
 * reply and return true; any other code returns false.
 */
package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenCallbackStub extends BinderStub implements AppOpenCallback {
    public AppOpenCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    @Override
    public final boolean zzbE(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ((AppOpenCallbackAdapter) this).zzf();
        } else if (code == 2) {
            ((AppOpenCallbackAdapter) this).zzc();
        } else if (code == 3) {
            // Only code 3 carries an argument. It is read through zze.CREATOR and the parcel goes
            // through enforceNoDataAvail before the callback runs.
            zze info = (zze) ParcelHelper.readTyped(parcel, zze.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            ((AppOpenCallbackAdapter) this).zzd(info);
        } else if (code == 4) {
            ((AppOpenCallbackAdapter) this).zze();
        } else if (code != 5) {
            return false;
        } else {
            ((AppOpenCallbackAdapter) this).zzb();
        }
        reply.writeNoException();
        return true;
    }
}
