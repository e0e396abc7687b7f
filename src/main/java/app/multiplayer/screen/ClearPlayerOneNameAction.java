/*
 * Sets the options view model's playerOneName state to the empty string each time it is invoked
 * with no arguments.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Clears playerOneName so the text field becomes empty. */
public final class ClearPlayerOneNameAction extends Lambda implements Function0 {
  public final MultiplayerOptionsScreenViewModel $viewModel;

  public ClearPlayerOneNameAction(MultiplayerOptionsScreenViewModel multiplayerOptionsScreenViewModel) {
    super(0);
    $viewModel = multiplayerOptionsScreenViewModel;
  }

  @Override
  public final Object invoke() {
    // Writing an empty string rather than null keeps the state a String for readers such as
    // StartMultiplayerGameAction.
    $viewModel.playerOneName.setValue("");
    return Unit.INSTANCE;
  }
}
