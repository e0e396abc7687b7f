package app.multiplayer.screen

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel

/** Resumes the background music while the game is still running. */
fun resumeBackgroundMusic(viewModel: MultiplayerGameScreenViewModel) {
    // Once the game is over nothing is resumed, and the flag is read once per call.
    if (!viewModel.isGameOver.value)
        viewModel.musicPlayer.playBackgroundMusic()
}
