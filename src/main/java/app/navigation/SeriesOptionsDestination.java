/*
 * Wraps the series game options screen as a three-argument composable callback for a back-stack
 * entry. The entry is null-checked, but no arguments are read from it.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.series.screen.SeriesGameOptionsScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content for the SeriesOptionsDestination route entry. It shows the series game options screen
 * with the shared AppState.
 */
public final class SeriesOptionsDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    /**
     * Only its bits under mask 14 are forwarded to the screen.
     */
    public final int $$changed;

    public SeriesOptionsDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // The boxed overload unboxes num, delegates, and then returns Unit as Function3 requires.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The trace pair brackets the screen call only while Compose tracing is active. The key
        // and label are fixed for this destination.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(831530461, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:46)");
        }
        SeriesGameOptionsScreenKt.SeriesGameOptionsScreen(this.$appState, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
