/*
 * Renders the series game screen for a back-stack entry. It reads the round count, piece id and
 * both player names from the entry's arguments, each with its own fallback. The AppState and
 * $$changed fixed at construction are forwarded along with them.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.series.screen.SeriesGameScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesGameDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    public final int $$changed;

    public SeriesGameDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes num and defers to the int overload.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        String playerOne;
        String playerTwoArgument;
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1153237958, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:113)");
        }
        BaseBundle arguments = it.getArguments();
        // Total rounds and piece id both become 1 when the entry has no arguments bundle. They
        // become 0 when a bundle lacks the key, since getInt defaults to 0.
        int totalRounds = arguments == null ? 1 : arguments.getInt("total_rounds");
        BaseBundle arguments2 = it.getArguments();
        int pieceId = arguments2 == null ? 1 : arguments2.getInt("game_piece_id");
        BaseBundle arguments3 = it.getArguments();
        // The names default to "Player 1" and "Player 2" when the bundle is absent or holds no
        // string for the key. An empty string is kept as it is.
        String playerTwo = "Player 2";
        if (arguments3 == null || (playerOne = arguments3.getString("player_one")) == null) {
            playerOne = "Player 1";
        }
        BaseBundle arguments4 = it.getArguments();
        if (arguments4 != null && (playerTwoArgument = arguments4.getString("player_two")) != null) {
            playerTwo = playerTwoArgument;
        }
        // Mask 14 keeps only the bits of $$changed with values 2, 4 and 8.
        SeriesGameScreenKt.SeriesGameScreen(this.$appState, totalRounds, pieceId, playerOne, playerTwo, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
