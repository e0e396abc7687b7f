/*
 * Composable body for the board row of the single-player game screen. It places a spacer, then
 * draws the board tinted with the mode's color and passes the captured game state on unchanged.
 * Board taps go to a MoveHandler bound to the view model and the current player, which is how
 * input on the board flows back into the game.
 */
package app.singleplayer.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel;

import com.ixletec.tictactoe.game.Cell;

import com.ixletec.tictactoe.game.Player;

import java.util.List;

import kotlin.jvm.functions.Function3;

import model.GameMode;

import model.GamePiece;

import ui.components.BoardItemKt;
import ui.components.ComposeInterop;

/* compiled from: SinglePlayerGameScreen.kt */
public final class BoardItem extends kotlin.jvm.internal.Lambda implements Function3 {
    public final GamePiece $gamePiece;
    public final Cell $winningLine;
    public final GameMode $mode;
    public final boolean $locked;
    public final List<Player> $players;
    public final boolean $enabled;
    public final Player $currentPlayer;
    public final SinglePlayerGameScreenViewModel $viewModel;

    /**
     * The arguments arrive in a different order from the fields. players is narrowed from List<?
     * extends Player> to List<Player> by an unchecked cast and kept as the same list object.
     */
    public BoardItem(GameMode gameMode, boolean enabled, List<? extends Player> players, GamePiece gamePiece, boolean locked, Cell cell, SinglePlayerGameScreenViewModel singlePlayerGameScreenViewModel, Player player) {
        super(3);
        this.$mode = gameMode;
        this.$enabled = enabled;
        this.$players = (List<Player>) players;
        this.$gamePiece = gamePiece;
        this.$locked = locked;
        this.$winningLine = cell;
        this.$viewModel = singlePlayerGameScreenViewModel;
        this.$currentPlayer = player;
    }

    @Override // functions.Function3
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked change flags equal 16 and the composer reports that it may skip, the
        // body is not run again and the previous output stays.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-400567703, changed, -1, "com.ixletec.tictactoe.features.single_player.presentation.screen.SinglePlayerGameScreen.<anonymous>.<anonymous>.<anonymous> (SinglePlayerGameScreen.kt:128)");
        }
        SpacerKt.Spacer(ComposeInterop.spacerHeight(10), composer, 6);
        // The color is read from the mode on every run, so a different GameMode tints the board
        // differently with no other change.
        long color = this.$mode.getColor();
        // A new MoveHandler is built on each run rather than remembered.
        BoardItemKt.Board(this.$enabled, this.$players, color, this.$gamePiece, this.$locked, this.$winningLine, new MoveHandler(this.$viewModel, this.$currentPlayer), composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
