/*
 * Static helpers for Compose node setup and argument checks, plus adapters for three callback
 * interfaces. Method c writes the four standard node properties through Updater, d throws when a
 * flag is zero, a is one step of a hash combination, and e names stage codes. The overrides cast
 * and forward their argument or return a constant.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import callbacks.Callback;

import functions.Action;
import functions.Handler;

import r8.m_2;

import status.StatusHolder;

public final class d implements p_2.b_2, Callback, Continuation {
    public static Composer b(Action action, String actionName, Handler handler, String handlerName, Composer composer, int key) {
        m_2.i(action, actionName);
        m_2.i(handler, handlerName);
        return composer.startRestartGroup(key);
    }

    public static SkippableUpdater c(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer densityComposer, Density density, Composer directionComposer, LayoutDirection layoutDirection, Composer configurationComposer, ViewConfiguration viewConfiguration, Composer reusingComposer, Composer updaterComposer) {
        // Sets the measure policy, density, layout direction and view configuration in that order,
        // each on the composer argument passed just before it. It then enables reusing on
        // reusingComposer and wraps updaterComposer as the returned SkippableUpdater.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(densityComposer, density, companion.getSetDensity());
        Updater.set_impl_2(directionComposer, layoutDirection, companion.getSetLayoutDirection());
        Updater.set_impl_2(configurationComposer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }

    // Throws a null-argument exception for the named parameter when the flag is zero.
    public static void d(int i, String paramName) {
        if (i == 0) {
            // The message comes from m_2.l applied to the parameter name, and m_2.n receives the
            // m_2 class name and the exception before it is thrown; any nonzero flag returns
            // without effect.
            NullPointerException nullPointerException = new NullPointerException(m_2.l(paramName));
            m_2.n(m_2.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * One hash-combining step: with a Dp hash of 5, offset 10 and multiplier 31 it returns 465.
     * Int overflow wraps silently.
     */
    public static int a(float f, int offset, int multiplier) {
        return (Dp.hashCode_impl(f) + offset) * multiplier;
    }

    /**
     * Codes 1 to 6 name stages from INITIALIZE to FINISHED; other codes give the string null.
     */
    public static String e(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        return i != 6 ? "null" : "FINISHED";
    }

    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override
    public Object then(Task task) {
        // Does not inspect the task: reads StatusHolder.current into a local and returns Integer
        // -1.
        Object current = StatusHolder.current;
        return -1;
    }
}
