/*
 * Renders the single-player game screen for a navigation back-stack entry, reading the game mode
 * id and piece id from the entry's arguments. The shared AppState and the $$changed bits are
 * captured at construction and reused on every invocation of this Kotlin function object.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.singleplayer.screen.SinglePlayerGameScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    public final int $$changed;

    public GameDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes num, which therefore must not be null, and delegates to the int overload so that
        // Function3 gets its Unit result.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(169940988, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:60)");
        }
        BaseBundle arguments = it.getArguments();
        // With no arguments bundle, both ids fall back to 1. With a bundle that lacks the key,
        // getInt returns 0 instead.
        int gameModeId = arguments == null ? 1 : arguments.getInt("game_mode_id");
        BaseBundle arguments2 = it.getArguments();
        int pieceId = arguments2 == null ? 1 : arguments2.getInt("game_piece_id");
        // Only the bits of $$changed under mask 14 (values 2, 4 and 8) are passed on to the
        // screen.
        SinglePlayerGameScreenKt.SinglePlayerGameScreen(this.$appState, gameModeId, pieceId, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
