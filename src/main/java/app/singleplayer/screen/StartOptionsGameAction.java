/*
 * Starts a game from the single-player options screen. It reads the selected difficulty and piece
 * ids from the options view model and navigates to the game path built from them.
 */
package app.singleplayer.screen;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel;

import app.navigation.NavRoute;

import app.state.AppState;

public final class StartOptionsGameAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppState $appState;
    public final SinglePlayerOptionsScreenViewModel $viewModel;

    public StartOptionsGameAction(SinglePlayerOptionsScreenViewModel singlePlayerOptionsScreenViewModel, AppState rememberAppState) {
        super(0);
        this.$viewModel = singlePlayerOptionsScreenViewModel;
        this.$appState = rememberAppState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        SinglePlayerOptionsScreenViewModel viewModel = this.$viewModel;
        AppState appState = this.$appState;
        // Reading .id throws NullPointerException if either selection is unset, so nothing
        // navigates.
        int modeId = viewModel.getDifficulty().getValue().id;
        int pieceId = viewModel.getGamePiece().getValue().id;
        // Unlike StartGameAction, it passes the options route's string as the second argument and
        // does not stop the music first.
        appState.navigateTo(NavRoute.GameRoute.buildPath(modeId, pieceId), NavRoute.SinglePlayerOptionsRoute.INSTANCE.route);
        return kotlin.Unit.INSTANCE;
    }
}
