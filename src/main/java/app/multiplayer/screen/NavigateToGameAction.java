/*
 * Stops the view model's music, then reads the piece id and both player names from the game screen
 * view model. It navigates to the path built from these values, passing the multiplayer game route
 * as the second argument.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.navigation.NavRoute;
import app.state.AppState;

/** Builds navigation command and navigates to the multiplayer game screen. */
public final class NavigateToGameAction extends Lambda implements Function0 {
  public final AppState $appState;
  public final MultiplayerGameScreenViewModel $viewModel;

  public NavigateToGameAction(MultiplayerGameScreenViewModel multiplayerGameScreenViewModel,
      AppState appState) {
    super(0);
    $viewModel = multiplayerGameScreenViewModel;
    $appState = appState;
  }

  @Override
  public final Object invoke() {
    $viewModel.musicPlayer.stopMusic();
    // playerPiece must hold a value here, or reading id throws NullPointerException.
    int pieceId = $viewModel.playerPiece.getValue().id;
    String playerOneName = $viewModel.playerOneName.getValue();
    String playerTwoName = $viewModel.playerTwoName.getValue();
    // Example: piece id 1 with names "A" and "B" gives buildPath(1, "A", "B"); buildPath sets the
    // path format.
    $appState.navigateTo(NavRoute.MultiplayerGameRoute.buildPath(pieceId, playerOneName, playerTwoName),
        NavRoute.MultiplayerGameRoute.INSTANCE.route);
    return Unit.INSTANCE;
  }
}
