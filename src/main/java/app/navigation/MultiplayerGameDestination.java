/*
 * Renders the multiplayer game screen for a back-stack entry. It pulls the piece id and both
 * player names out of the entry's arguments, with a fallback for each. The AppState and $$changed
 * captured in the constructor are handed to the screen on every call.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.multiplayer.screen.MultiplayerGameScreenKt;
import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiplayerGameDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState $appState;
    public final int $$changed;

    public MultiplayerGameDestination(AppState $appState, int $$changed) {
        super(3);
        this.$appState = $appState;
        this.$$changed = $$changed;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes num, which must be non-null, and delegates to the int overload.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer composer, int i) {
        String playerOne;
        String playerTwoArgument;
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-491648485, i, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:84)");
        }
        BaseBundle arguments = it.getArguments();
        // A missing bundle gives piece id 1. A bundle without the key gives 0 from getInt.
        int gamePieceId = arguments == null ? 1 : arguments.getInt("game_piece_id");
        BaseBundle arguments2 = it.getArguments();
        // Player two starts as "Bot" and is replaced only by a non-null string from the bundle.
        // Player one falls back to "You" when the bundle or its value is null. An empty string is
        // kept as it is.
        String playerTwo = "Bot";
        if (arguments2 == null || (playerOne = arguments2.getString("player_one")) == null) {
            playerOne = "You";
        }
        BaseBundle arguments3 = it.getArguments();
        if (arguments3 != null && (playerTwoArgument = arguments3.getString("player_two")) != null) {
            playerTwo = playerTwoArgument;
        }
        // $$changed is masked with 14 before it is passed, leaving only the bits with values 2, 4
        // and 8.
        MultiplayerGameScreenKt.MultiplayerGameScreen(this.$appState, gamePieceId, playerOne, playerTwo, composer, this.$$changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
