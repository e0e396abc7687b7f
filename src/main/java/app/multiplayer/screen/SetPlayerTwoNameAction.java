/*
 * Casts each new text value to String and writes it to playerTwoName in the options view model, so
 * the state follows every edit.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Updates playerTwoName whenever the Player 2 text changes. */
public final class SetPlayerTwoNameAction extends Lambda implements Function1 {
  public final MultiplayerOptionsScreenViewModel $viewModel;

  public SetPlayerTwoNameAction(MultiplayerOptionsScreenViewModel multiplayerOptionsScreenViewModel) {
    super(1);
    $viewModel = multiplayerOptionsScreenViewModel;
  }

  @Override
  public final Object invoke(Object text) {
    // A non-String argument fails here with ClassCastException.
    update(((String) text));
    return Unit.INSTANCE;
  }

  private void update(String name) {
    // StartMultiplayerGameAction reads this state when it builds the game path.
    $viewModel.playerTwoName.setValue(name);
  }
}
