/*
 * Draws the single-player options screen as a navigation destination's content. invoke uses the
 * back stack entry only for a non-null check. It passes the captured app state and flags to
 * SinglePlayerOptionsScreen inside a trace section.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.singleplayer.screen.SinglePlayerOptionsScreenKt;
import app.state.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation destination content that shows the SinglePlayerOptionsScreen.
 */
public final class SinglePlayerOptionsDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState appState;
    public final int dirty;

    /**
     * super(3) gives the lambda arity three, matching the entry, composer and change-flag
     * parameters of invoke.
     */
    public SinglePlayerOptionsDestination(AppState appState, int dirty) {
        super(3);
        this.appState = appState;
        this.dirty = dirty;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2140257889, changed, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:38)");
        }

        // Only the bits selected by mask 14 reach the screen, so 15 becomes 14.
        SinglePlayerOptionsScreenKt.SinglePlayerOptionsScreen(this.appState, composer, this.dirty & 14);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
