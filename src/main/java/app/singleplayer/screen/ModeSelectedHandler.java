/*
 * Callback for choosing a difficulty on the single-player options screen. It writes the chosen
 * GameMode into the view model's difficulty state, which StartOptionsGameAction later reads to
 * build the game path.
 */
package app.singleplayer.screen;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel;

import model.GameMode;

public final class ModeSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SinglePlayerOptionsScreenViewModel $viewModel;

    public ModeSelectedHandler(SinglePlayerOptionsScreenViewModel singlePlayerOptionsScreenViewModel) {
        super(1);
        this.$viewModel = singlePlayerOptionsScreenViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        // An argument that is not a GameMode fails here with ClassCastException; null passes the
        // cast.
        GameMode it = (GameMode) value;
        this.$viewModel.getDifficulty().setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
