/*
 * Compose helpers for paths, box measure policies and argument checks, plus a service-style
 * iterator that supplies the default main-thread factory. It also has a transport name mapping and
 * a component factory that returns the result of ExecutorsRegistrar.c.get().
 */
package androidx.compose.animation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.Factory;
import components.Registry;

import handler.DefaultMainThreadFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import mainthread.MainThreadFactory;

import r8.m_2;

public final class k_2 implements Factory {
    public static PathBuilder a(float x, float y) {
        // Starts a new path at (x, y) and returns the builder so the caller can keep adding
        // segments.
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    public static MeasurePolicy c(Alignment.Companion companion, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
        // The policy uses top-start alignment and is computed before the group keyed by groupKey
        // opens; the caller must end that group.
        MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(companion.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return rememberBoxMeasurePolicy;
    }

    public static void e(Applier applier, String applierName, SlotWriter slotWriter, String slotWriterName, RememberManager rememberManager, String rememberManagerName) {
        // Passes each object to m_2.i together with its name, in the order applier, slot writer,
        // remember manager.
        m_2.i(applier, applierName);
        m_2.i(slotWriter, slotWriterName);
        m_2.i(rememberManager, rememberManagerName);
    }

    public static boolean f(WindowInsets.Companion companion, String paramName, Composer composer, int groupKey) {
        m_2.i(companion, paramName);
        composer.startReplaceableGroup(groupKey);
        return ComposerKt.isTraceInProgress();
    }

    public static Iterator d() {
        try {
            // Returns an iterator over a one-element list holding a DefaultMainThreadFactory. Any
            // Throwable from construction is rethrown as ServiceConfigurationError with the same
            // message and cause, the error type that ServiceLoader uses for provider failures.
            return Arrays.asList(new MainThreadFactory[]{new DefaultMainThreadFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Code 1 gives TLS, code 2 gives PLAINTEXT, and any other code gives the string null.
     */
    public static String g(int i) {
        if (i == 1) {
            return "TLS";
        }
        if (i == 2) {
            return "PLAINTEXT";
        }
        return "null";
    }

    @Override
    public Object b(Registry registry) {
        // The registry is not consulted; the result is whatever get() on ExecutorsRegistrar.c
        // yields.
        return ExecutorsRegistrar.c.get();
    }
}
