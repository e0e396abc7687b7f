/*
 * Renders one lazy list item: a spacer from ComposeInterop.spacerHeight(10), then the game board
 * drawn by BoardItemKt.Board in the game mode's color. Every board input is captured at
 * construction and passed unchanged to Board each time the item composes. Because the fields are
 * final, a change in board state reaches the board only through a new instance. Cell clicks go to
 * a CellClickAction bound to the captured view model and current player.
 */
package app.multiplayer.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel;

import com.ixletec.tictactoe.game.Cell;
import com.ixletec.tictactoe.game.Player;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.GameMode;
import model.GamePiece;
import ui.components.BoardItemKt;
import ui.components.ComposeInterop;

/**
 * Game board item for the game screen.
 * Passes cell click events to the ViewModel.
 */
public final class BoardItemContent extends Lambda implements Function3 {
  public final GameMode $gameMode;
  public final boolean $enabled;
  public final List<Player> $cells;
  public final GamePiece $gamePiece;
  public final boolean $isGameOver;
  public final Cell $winningLine;
  public final MultiplayerGameScreenViewModel $viewModel;
  public final Player $currentPlayer;

  public BoardItemContent(GameMode gameMode, boolean enabled, List<? extends Player> list, GamePiece gamePiece,
      boolean isGameOver, Cell cell, MultiplayerGameScreenViewModel multiplayerGameScreenViewModel, Player player) {
    super(3);
    $gameMode = gameMode;
    $enabled = enabled;
    // The wildcard list is stored by reference under an unchecked cast; this class only reads it,
    // passing it on to Board.
    $cells = (List<Player>) list;
    $gamePiece = gamePiece;
    $isGameOver = isGameOver;
    $winningLine = cell;
    $viewModel = multiplayerGameScreenViewModel;
    $currentPlayer = player;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object flags) {
    // Called by the lazy list with its item scope, the composer and the boxed change flags; the
    // flags are unboxed to an int before rendering.
    return render(((LazyItemScope) scope), (Composer) composer, ((Number) flags).intValue());
  }

  private Unit render(LazyItemScope lazyItemScope, Composer composer, int flags) {
    // When the masked flag bits equal 16 and the composer reports it may skip, the earlier output
    // is kept and nothing in the else branch runs.
    if ((flags & 0x51) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // The trace calls are paired: traceEventStart here and traceEventEnd after the board, each
      // made only while a trace is in progress.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1971436566, flags, -1, "com.ixletec.tictactoe.features.multiplayer.presentation.screen.SetupMultiplayerGameScreenUI.<anonymous>.<anonymous>.<anonymous> (MultiplayerGameScreen.kt:134)");
      }
      SpacerKt.Spacer(ComposeInterop.spacerHeight(10), composer, 6);
      // The board color comes from the game mode, so the same board takes a different color per
      // mode.
      long color = $gameMode.getColor();
      // A new CellClickAction is built on every composition, so clicks always use the view model
      // and player held by this instance.
      BoardItemKt.Board($enabled, $cells, color, $gamePiece, $isGameOver, $winningLine,
          new CellClickAction($viewModel, $currentPlayer), composer, 64);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
