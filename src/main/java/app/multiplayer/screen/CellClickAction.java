/*
 * Handles a click on a board cell by index. When the view model reports the game over, it only
 * refreshes the game state. Otherwise it places the captured player's piece at that index,
 * refreshes the state and then switches the player.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel;

import com.ixletec.tictactoe.game.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Handles a click on a board cell for the given player. */
public final class CellClickAction extends Lambda implements Function1 {
  public final MultiplayerGameScreenViewModel $viewModel;
  public final Player $player;

  public CellClickAction(MultiplayerGameScreenViewModel multiplayerGameScreenViewModel,
      Player player) {
    super(1);
    $viewModel = multiplayerGameScreenViewModel;
    $player = player;
  }

  @Override
  public final Object invoke(Object index) {
    // The index arrives boxed as a Number and is unboxed to an int.
    onCellClick(((Number) index).intValue());
    return Unit.INSTANCE;
  }

  private void onCellClick(int index) {
    if ($viewModel.isGameOver.getValue().booleanValue()) {
      $viewModel.updateGameState();
    } else {
      // The order is place, update, switch: the refresh sees the new move before the turn passes
      // on.
      $viewModel.game.place(index, $player);
      $viewModel.updateGameState();
      $viewModel.game.switchPlayer();
    }
  }
}
