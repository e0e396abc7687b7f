/*
 * Reads the selected piece's id and both player names from the options view model. It navigates to
 * the multiplayer game path built from them, passing the options route as the second argument.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.navigation.NavRoute;
import app.state.AppState;

/** Navigates to the multiplayer game route built from the chosen piece and player names. */
public final class StartMultiplayerGameAction extends Lambda implements Function0 {
  public final MultiplayerOptionsScreenViewModel $viewModel;
  public final AppState $appState;

  public StartMultiplayerGameAction(MultiplayerOptionsScreenViewModel multiplayerOptionsScreenViewModel,
      AppState appState) {
    super(0);
    $viewModel = multiplayerOptionsScreenViewModel;
    $appState = appState;
  }

  @Override
  public final Object invoke() {
    // selectedPiece must hold a piece here, or reading id throws NullPointerException.
    int pieceId = $viewModel.selectedPiece.getValue().id;
    String playerOneName = $viewModel.playerOneName.getValue();
    String playerTwoName = $viewModel.playerTwoName.getValue();
    // Example: piece id 2 with names "A" and "B" gives buildPath(2, "A", "B"); empty names, as
    // left by the clear actions, are passed on as they are.
    $appState.navigateTo(NavRoute.MultiplayerGameRoute.buildPath(pieceId, playerOneName, playerTwoName),
        NavRoute.MultiplayerOptionsRoute.INSTANCE.route);
    return Unit.INSTANCE;
  }
}
