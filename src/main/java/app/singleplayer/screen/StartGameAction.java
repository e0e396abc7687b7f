/*
 * Starts a game from the single-player game screen's view model. It stops the music, reads the
 * selected difficulty and piece ids, and navigates to the game path built from those two ids.
 */
package app.singleplayer.screen;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel;

import app.navigation.NavRoute;

import app.state.AppState;

/* compiled from: SinglePlayerGameScreen.kt */
public final class StartGameAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppState $appState;
    public final SinglePlayerGameScreenViewModel $viewModel;

    public StartGameAction(SinglePlayerGameScreenViewModel singlePlayerGameScreenViewModel, AppState rememberAppState) {
        super(0);
        this.$viewModel = singlePlayerGameScreenViewModel;
        this.$appState = rememberAppState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        SinglePlayerGameScreenViewModel viewModel = this.$viewModel;
        AppState appState = this.$appState;
        viewModel.musicPlayer.stopMusic();
        // Both state values must be set; if either getValue returns null, reading .id throws
        // NullPointerException and no navigation happens.
        int modeId = viewModel.getDifficulty().getValue().id;
        int pieceId = viewModel.getGamePiece().getValue().id;
        // The second argument is the game route's own route string, unlike StartOptionsGameAction,
        // which passes the options route.
        appState.navigateTo(NavRoute.GameRoute.buildPath(modeId, pieceId), NavRoute.GameRoute.INSTANCE.route);
        return kotlin.Unit.INSTANCE;
    }
}
