/*
 * A single class that implements many one-method interfaces. Each method casts the shared target
 * to the type it needs, so a TaskHolder is only usable through the interface matching the object
 * it was built with. Only apply reads variant: 5 sets client info, and any other value rewrites
 * device info. Other methods collect visible view trees ordered by depth, score codecs, run
 * one-time measurement setup, map media types and report failures.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskHolder implements DisplayHandler, SdkActivator, VideoControllerSource, RequestUpdater, OverlayPresenter, ListenerRegistrar, KeySource, ViewStateProcessor, OnFailureListener, CodecScorer {
    public final int variant;
    public final Object target;

    @Override
    public final void collectState(View view, JSONObject state, StateWalker walker, boolean primary, boolean recursive) {
        ArrayList list = new ArrayList<>();
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Collection collection = Collections.unmodifiableCollection(registry.sessions);
            int size = collection.size();
            // Identity keys make roots compare by reference. Several sessions in one window
            // therefore yield that root once.
            IdentityHashMap map = new IdentityHashMap<>(size + size + 3);
            nextSession: for (TrackedSession session : (Collection<TrackedSession>) collection) {
                View sessionView = (View) session.viewRef.get();
                // A session whose view reference has been cleared, or whose view is detached or
                // hidden, contributes nothing.
                if (sessionView != null && sessionView.isAttachedToWindow() && sessionView.isShown()) {
                    View current = sessionView;
                    // Skip sessions whose view or any ancestor is fully transparent
                    while (current != null) {
                        if (current.getAlpha() == 0.0F) {
                            continue nextSession;
                        }
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                            continue;
                        }
                        current = null;
                    }
                    View rootView = sessionView.getRootView();
                    if (rootView != null && !map.containsKey(rootView)) {
                        map.put(rootView, rootView);
                        float rootZ = rootView.getZ();
                        int position;
                        int previous;
                        // Keep root views ordered by ascending z
                        for (position = list.size(); position > 0; position = previous) {
                            previous = position - 1;
                            // Insertion scans back only past roots with strictly greater z. For
                            // example, z values 0, 2, then 1 give the order [0, 1, 2], and a
                            // second root with z 1 would land after the first.
                            if (!(((View) list.get(previous)).getZ() > rootZ)) {
                                break;
                            }
                        }
                        list.add(position, rootView);
                    }
                }
            }
        }
        int size = list.size();
        // Roots are walked lowest z first, in the order built above.
        for (int i = 0; i < size; i++) {
            View rootView = (View) list.get(i);
            ViewStateProcessor processor = (ViewStateProcessor) this.target;
            ((ViewTreeWalker) walker).walk(rootView, processor, state, recursive);
        }
    }

    @Override
    public final int score(Object o) {
        TrackFormat format = (TrackFormat) this.target;
        CodecInfo codec = (CodecInfo) o;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        // Returns 1 only when the codec's MIME type equals the format's sample MIME type or its
        // alternate, and isFormatSupported with false accepts the format; every other case returns
        // 0.
        if (((!codec.mimeType.equals(format.sampleMimeType) && !codec.mimeType.equals(CodecUtil.alternateMimeType(format)) ? 0 : 1) != 0 && codec.isFormatSupported(format, false) ? 1 : 0) != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void apply(RequestMessageBuilder builder) {
        switch (this.variant) {
            case 5:
                builder.setClientInfo((ClientInfo) this.target);
                return;
            default:
                {
                    // For any variant except 5, the target must be DeviceInfo. The request's
                    // current device is copied into a builder, given the info, and set back, so
                    // the device's other fields carry over.
                    DeviceInfo info = (DeviceInfo) this.target;
                    ProtoBuilder deviceBuilder = (DeviceMessageBuilder) ((RequestMessage) builder.instance).getDevice().toBuilder();
                    deviceBuilder.copyOnWrite();
                    DeviceMessage.setInfo((DeviceMessage) deviceBuilder.instance, info);
                    builder.copyOnWrite();
                    RequestMessage.setDevice((RequestMessage) builder.instance, (DeviceMessage) deviceBuilder.build());
                    return;
                }
        }
    }

    @Override
    public final Object activate() {
        Context context = (Context) this.target;
        MeasurementSdkState state = MeasurementSdk.shared.state;
        Boolean activated;
        // Activation happens once: after the first success, later calls return TRUE without
        // touching the context.
        if (state.activated) {
            activated = Boolean.TRUE;
        } else {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                // A context whose getApplicationContext returns null is rejected before any shared
                // state changes.
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            if (!state.activated) {
                state.activated = true;
                VolumeMonitor monitor = VolumeMonitor.getInstance();
                // The no-argument Handler binds to the calling thread's looper, so the first
                // activation must run on a thread that has one.
                Handler handler = new Handler();
                monitor.observer = new VolumeChangeObserver(handler, applicationContext, monitor);
                ActivityTracker tracker = ActivityTracker.INSTANCE;
                // Activity callbacks are only registered when the application context is an
                // Application; otherwise that tracking is skipped without error.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
                }
                WindowManager windowManager = ScreenUtils.windowManager;
                // Display density and the window manager are cached statically here from the
                // application context.
                ScreenUtils.density = applicationContext.getResources().getDisplayMetrics().density;
                ScreenUtils.windowManager = (WindowManager) applicationContext.getSystemService("window");
                AppContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
            }
            activated = state.activated;
        }
        return activated;
    }

    public TaskHolder(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void accept(DisplayInfoBuilder builder) {
        // The target must be a WindowManager, and its default display is copied into the builder's
        // message.
        Display defaultDisplay = ((WindowManager) target).getDefaultDisplay();
        DisplayInfo.setDisplay((DisplayInfo) builder.instance, defaultDisplay);
    }

    @Override
    public final void show(boolean immersive, Context context, OverlayHost host) {
        OverlayInfoFuture future = (OverlayInfoFuture) this.target;
        try {
            zzt.zzi();
            // get blocks until the overlay info is ready. Any exception from waiting or from
            // showing is caught and dropped, so the caller sees no failure.
            zzm.zza(context, (AdOverlayInfoParcel) future.get(), true);
        } catch (Exception e) {}
    }

    public final int getMediaType() {
        // Maps media_type 0 to 2 and 1 to 1. A missing key defaults to -1, so it returns 3, as
        // does any other value.
        int optInt = ((JSONObject) target).optInt("media_type", -1);
        if (optInt != 0) {
            if (optInt != 1) {
                return 3;
            }
            return 1;
        }
        return 2;
    }

    @Override
    public final void onFailure(Exception e) {
        SignalTask task = (SignalTask) this.target;
        if (e instanceof InterruptedException) {
            // Restores the thread's interrupt flag, which the caught InterruptedException would
            // otherwise leave cleared, before reporting.
            Thread.currentThread().interrupt();
        }
        task.reporter.report(2025, -1L, e);
    }

    @Override
    public final zzdq getVideoController() {
        return ((VideoControllerHolder) target).zzq();
    }

    @Override
    public final KeyData getKeyData() {
        byte[] bytes = (byte[]) this.target;
        // Wraps the target byte array as key data on every call.
        return new RawKeyData(bytes);
    }

    @Override
    public final JSONObject zza(View view) {
        throw null;
    }

    @Override
    public final void zza() {}

    @Override
    public final void zza(Object o) {
        // Registers the target listener with the AdListenerSet passed in.
        AdLoadListener listener = (AdLoadListener) this.target;
        ((AdListenerSet) o).register(listener);
    }
}
