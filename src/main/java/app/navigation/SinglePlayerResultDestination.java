/*
 * Renders the single-player result screen for a back-stack entry, reading the result id, game mode
 * id and piece id from the entry's arguments. The AppState and $$changed captured at construction
 * are forwarded on every call.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.singleplayer.screen.SinglePlayerResultScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SinglePlayerResultDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    public final int $$changed;

    public SinglePlayerResultDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes num, which must not be null, and defers to the int overload.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1814827431, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:141)");
        }
        BaseBundle arguments = it.getArguments();
        // Each id falls back to 1 if the entry has no arguments bundle. getInt gives 0 if a bundle
        // lacks the key.
        int resultId = arguments == null ? 1 : arguments.getInt("game_result_id");
        BaseBundle arguments2 = it.getArguments();
        int gameModeId = arguments2 == null ? 1 : arguments2.getInt("game_mode_id");
        BaseBundle arguments3 = it.getArguments();
        int gamePieceId = arguments3 == null ? 1 : arguments3.getInt("game_piece_id");
        // The ids pass in the same order as the route placeholders: result, mode, then piece.
        // $$changed is masked with 14 first.
        SinglePlayerResultScreenKt.SinglePlayerResultScreen(this.$appState, resultId, gameModeId, gamePieceId, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
