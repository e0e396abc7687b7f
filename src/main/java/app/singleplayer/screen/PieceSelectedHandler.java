/*
 * Callback for choosing a piece on the single-player options screen. It writes the chosen
 * GamePiece into the view model's piece state, which the start actions later read to build the
 * game path.
 */
package app.singleplayer.screen;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel;

import model.GamePiece;

public final class PieceSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SinglePlayerOptionsScreenViewModel $viewModel;

    public PieceSelectedHandler(SinglePlayerOptionsScreenViewModel singlePlayerOptionsScreenViewModel) {
        super(1);
        this.$viewModel = singlePlayerOptionsScreenViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        // An argument that is not a GamePiece fails here with ClassCastException; null passes the
        // cast.
        GamePiece it = (GamePiece) value;
        this.$viewModel.getGamePiece().setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
