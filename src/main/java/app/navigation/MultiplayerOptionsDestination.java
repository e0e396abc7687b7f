/*
 * Wraps the multiplayer options screen as a three-argument composable callback for a navigation
 * back-stack entry. The entry is only null-checked and supplies no arguments.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.multiplayer.screen.MultiplayerOptionsScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compose content for the MultiplayerOptionsDestination route entry. It shows the multiplayer options screen and
 * passes the shared AppState through unchanged.
 */
public final class MultiplayerOptionsDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    /**
     * Stored whole, but only its bits under mask 14 reach the screen.
     */
    public final int $$changed;

    public MultiplayerOptionsDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes num, delegates to the int overload, and returns Unit to satisfy Function3.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The tracing calls run only while a Compose trace is active. They bracket the screen call
        // with a fixed key and label.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1493119934, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:42)");
        }
        MultiplayerOptionsScreenKt.MultiplayerOptionsScreen(this.$appState, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
