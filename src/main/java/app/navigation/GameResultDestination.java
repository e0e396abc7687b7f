/*
 * Reads a game result from a back stack entry's arguments and draws the game result screen with
 * it. invoke fetches each of nine named arguments, falling back to defaults where needed. It then
 * passes them, with the app state and the masked flags captured at construction, to
 * GameResultScreen.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.ui.gameresult.GameResultScreenKt;
import app.state.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameResultDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState appState;
    public final int dirty;

    public GameResultDestination(AppState appState, int dirty) {
        super(3);
        this.appState = appState;
        this.dirty = dirty;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(187286555, changed, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:185)");
        }
        BaseBundle gamePieceArguments = it.getArguments();
        // The defaults 1 and false apply only when the entry has no bundle at all; a bundle that
        // lacks the key yields 0 from getInt, so a missing game_piece_id reads as 0, not 1.
        int gamePieceId = gamePieceArguments != null ? gamePieceArguments.getInt("game_piece_id") : 1;
        BaseBundle winnerArguments = it.getArguments();
        int winnerPiece = winnerArguments != null ? winnerArguments.getInt("winner_piece") : 1;
        BaseBundle drawArguments = it.getArguments();
        // getBoolean also returns false for an absent key, so a bundle without is_game_draw or
        // is_series gives the same result as no bundle.
        boolean isGameDraw = drawArguments != null ? drawArguments.getBoolean("is_game_draw") : false;
        BaseBundle seriesArguments = it.getArguments();
        boolean isSeries = seriesArguments != null ? seriesArguments.getBoolean("is_series") : false;
        // A missing bundle, key or null value falls back to the default name
        BaseBundle playerOneArguments = it.getArguments();
        String playerOne = playerOneArguments != null ? playerOneArguments.getString("player_one", "Player 1") : "Player 1";
        BaseBundle playerTwoArguments = it.getArguments();
        String playerTwo = playerTwoArguments != null ? playerTwoArguments.getString("player_two", "Player 2") : "Player 2";
        BaseBundle playerOneWinsArguments = it.getArguments();
        // Win and round counts read 0 whether the whole bundle or just the key is missing.
        int playerOneWins = playerOneWinsArguments != null ? playerOneWinsArguments.getInt("player_one_wins") : 0;
        BaseBundle playerTwoWinsArguments = it.getArguments();
        int playerTwoWins = playerTwoWinsArguments != null ? playerTwoWinsArguments.getInt("player_two_wins") : 0;
        BaseBundle totalRoundsArguments = it.getArguments();
        int totalRounds = totalRoundsArguments != null ? totalRoundsArguments.getInt("total_rounds") : 0;

        // Arguments are positional, so this order must match GameResultScreen's parameters;
        // swapping the two win counts would still compile but credit the wrong player.
        GameResultScreenKt.GameResultScreen(
                this.appState, gamePieceId, winnerPiece, isGameDraw, isSeries,
                playerOne, playerTwo, playerOneWins, playerTwoWins, totalRounds,
                composer, this.dirty & 14);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
