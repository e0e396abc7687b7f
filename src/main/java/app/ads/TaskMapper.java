/*
 * Asynchronous transform whose variant picks the step. Variant 0 passes a signal parcel to a
 * request loader, and 1 parses a JSON stream into an immediate result. Any other variant sends the
 * request through a proxy service and falls back to local loading whenever a ProxyException
 * surfaces.
 */
package app.ads;

import android.os.Binder;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;

public final class TaskMapper implements AsyncTransform {
    public final int variant;
    public final Object target;

    public TaskMapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final AdFuture zza(Object obj) throws TransformException {
        switch (variant) {
            case 0:
                return ((AdRequestLoader) this.target).loadRequest((SignalParcel) obj);
            case 1:
                {
                    ResponseParser parser = (ResponseParser) this.target;
                    InputStream stream = (InputStream) obj;
                    // Parsing runs synchronously on the calling thread; only the finished result
                    // is wrapped in an already-complete future.
                    return FutureUtils.immediate(new ParsedResponse(new ResponseDescriptor(parser.config, 11), JsonResponseReader.parse(new InputStreamReader(stream))));
                }
            default:
                {
                    ProxyLoader loader = (ProxyLoader) this.target;
                    RequestParcel request = (RequestParcel) obj;
                    String str = request.payload;
                    zzt.zzp();
                    AbstractAdFuture future;
                    // When zzs.zzy accepts the payload, the proxy is bypassed with an
                    // already-failed future so the local fallback below handles it.
                    if (zzs.zzy(str)) {
                        ProxyException exception = new ProxyException("Ads service proxy force local");
                        future = new FailedFuture(exception);
                    } else {
                        // The proxy call runs on the service executor, and ExecutionUnwrapper is
                        // applied to an ExecutionException so the fallback below can match its
                        // cause.
                        future = FutureUtils.catchingAsync(FutureUtils.submit(new ProxyRequestCallable(loader, request), loader.serviceExecutor), ExecutionException.class, ExecutionUnwrapper.INSTANCE, loader.callbackExecutor);
                    }
                    Class<ProxyException> exceptionClass = ProxyException.class;
                    // Captured now, while still on the binder-calling thread; inside the later
                    // fallback callback the calling UID would belong to a different context.
                    int callingUid = Binder.getCallingUid();
                    return FutureUtils.catchingAsync(future, exceptionClass, new LocalFallback(loader, request, callingUid), loader.callbackExecutor);
                }
        }
    }
}
