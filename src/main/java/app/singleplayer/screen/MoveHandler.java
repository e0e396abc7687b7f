/*
 * Handles a tap on a board position in the single-player game. It always plays the placement
 * sound, then either re-evaluates a finished round or places the current player's piece,
 * evaluates, switches the turn and starts the bot's reply.
 */
package app.singleplayer.screen;

import androidx.lifecycle.ViewModelKt;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel;

import com.ixletec.tictactoe.game.GameSound;
import com.ixletec.tictactoe.game.Player;

import app.singleplayer.ApplyBotMoveJob;

/* compiled from: SinglePlayerGameScreen.kt */
public final class MoveHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Player $currentPlayer;
    public final SinglePlayerGameScreenViewModel $viewModel;

    public MoveHandler(SinglePlayerGameScreenViewModel singlePlayerGameScreenViewModel, Player player) {
        super(1);
        this.$viewModel = singlePlayerGameScreenViewModel;
        this.$currentPlayer = player;
    }

    @Override // functions.Function1
    public final Object invoke(Object value) {
        // The position arrives as a boxed Number; any other type throws ClassCastException before
        // the sound plays.
        int position = ((Number) value).intValue();
        SinglePlayerGameScreenViewModel viewModel = this.$viewModel;
        Player player = this.$currentPlayer;
        viewModel.musicPlayer.playSoundEffect(GameSound.PLACE);
        // A tap after the game is over changes no cells and only runs evaluateRound again.
        if (viewModel.isGameOver().getValue().booleanValue()) {
            viewModel.evaluateRound();
        } else {
            viewModel.game.place(position, player);
            viewModel.evaluateRound();
            viewModel.game.switchPlayer();
            // the bot answers only if this move did not end the game
            if (!viewModel.isGameOver().getValue().booleanValue()) {
                // The bot move runs on viewModelScope with the view model's own dispatcher, so it
                // is cancelled along with the view model.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyBotMoveJob(viewModel));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
