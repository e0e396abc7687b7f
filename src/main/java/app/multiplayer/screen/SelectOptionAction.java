/*
 * Receives the clicked card's value as an Object, casts it to GamePiece and stores it in the
 * options view model's selectedPiece state.
 */
package app.multiplayer.screen;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.GamePiece;

/** Updates the selected option when a card is clicked. */
public final class SelectOptionAction extends Lambda implements Function1 {
  public final MultiplayerOptionsScreenViewModel $viewModel;

  public SelectOptionAction(MultiplayerOptionsScreenViewModel multiplayerOptionsScreenViewModel) {
    super(1);
    $viewModel = multiplayerOptionsScreenViewModel;
  }

  @Override
  public final Object invoke(Object option) {
    // A value of any other type fails here with ClassCastException, while null passes the cast
    // unchanged.
    select(((GamePiece) option));
    return Unit.INSTANCE;
  }

  private void select(GamePiece gamePiece) {
    // StartMultiplayerGameAction later reads this state's id to build the game path.
    $viewModel.selectedPiece.setValue(gamePiece);
  }
}
