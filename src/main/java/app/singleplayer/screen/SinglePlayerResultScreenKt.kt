@file:JvmName("SinglePlayerResultScreenKt")

package app.singleplayer.screen

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel

import model.GameMode
import app.navigation.NavRoute
import app.state.AppState
import app.theme.AppColors

import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.game.GameSound
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerResultScreenViewModel

import kotlinx.coroutines.delay

import ui.components.SetupGameResultUI

@Composable
fun SinglePlayerResultScreen(
    appState: AppState,
    result: Int,
    difficulty: Int,
    gamePieceId: Int
) {

    appState.setScreen(NavRoute.SinglePlayerResultRoute.INSTANCE)

    val viewModel: SinglePlayerResultScreenViewModel = hiltViewModel()

    // Starts true and is kept across recompositions, so the setup below runs only in the first
    // half second, not on every redraw.
    var showConfetti by remember { mutableStateOf(true) }

    // Set up the result only until the delayed effect below clears the flag
    if (showConfetti) {

        // Values 2 and 3 pick a named mode; 1, 0, 4 and anything unlisted fall back to the
        // default, Easy.
        val difficultyEnum = when (difficulty) {
            2 -> GameMode.Hard
            3 -> GameMode.Impossible
            4 -> GameMode.Easy
            else -> GameMode.Easy
        }

        // Analytics and the result colors are set only for 0 (win), 1 (lose) and 2 (draw); other
        // values leave the view model's defaults.
        if (result in 0..2) {
            val resultStr = when (result) {
                0 -> {
                    viewModel.screenColor.value = Color(AppColors.winPrimary)
                    viewModel.resultText.value = "YOU WIN"
                    viewModel.resultIcon.value = R.drawable.won_emoji
                    viewModel.backgroundColor.value = Color(AppColors.winSecondary)
                    viewModel.cardColor.value = Color(AppColors.winPrimary)
                    viewModel.accentColor.value = Color(AppColors.winAccent)
                    "win"
                }

                1 -> {
                    viewModel.screenColor.value = Color(AppColors.losePrimary)
                    viewModel.resultText.value = "YOU LOSE"
                    viewModel.resultIcon.value = R.drawable.lose_emoji
                    viewModel.backgroundColor.value = Color(AppColors.loseSecondary)
                    viewModel.cardColor.value = Color(AppColors.losePrimary)
                    viewModel.accentColor.value = Color(AppColors.loseAccent)
                    "lose"
                }

                else -> {
                    viewModel.screenColor.value = Color(AppColors.drawPrimary)
                    viewModel.resultText.value = "IT'S A DRAW"
                    viewModel.resultIcon.value = R.drawable.hand_shake
                    viewModel.backgroundColor.value = Color(AppColors.drawSecondary)
                    viewModel.cardColor.value = Color(AppColors.drawPrimary)
                    viewModel.accentColor.value = Color(AppColors.drawAccent)
                    "draw"
                }
            }
            // Log the finished game to Firebase Analytics
            val analytics = viewModel.analytics
            // Any mode other than medium or hard, including expert, is logged as "easy".
            val difficultyLevel = when (difficultyEnum) {
                GameMode.Hard -> "medium"
                GameMode.Impossible -> "hard"
                else -> "easy"
            }
            val bundle = Bundle()
            bundle.putString("difficulty_level", difficultyLevel)
            bundle.putString("game_result", resultStr)
            // Logged once per entry into this screen, not on each recomposition of the setup.
            LaunchedEffect(Unit) {
                analytics.firebaseAnalytics.logEvent("single_player_game", bundle)
            }
        }

        // The incoming difficulty is stored here, and Retry later passes it back as the first
        // argument of the game route.
        viewModel.gameModeId.value = difficulty
        viewModel.gamePieceId.value = gamePieceId

        // Keyed on Unit, so it starts once per entry into this screen: the sound plays once, and
        // after 500 ms the flag drops and the setup above stops repeating.
        LaunchedEffect(Unit) {
            // Sound effects play only for a win (0) or a loss (1); a draw plays nothing.
            when (result) {
                0 -> viewModel.musicPlayer.playSoundEffect(GameSound.ROUND_WIN)
                1 -> viewModel.musicPlayer.playSoundEffect(GameSound.ROUND_LOST)
            }
            delay(500)
            showConfetti = false
        }
    }

    // Read after the setup block, so later recompositions keep the result color from the view
    // model.
    appState.setColor(viewModel.screenColor.value)

    SetupGameResultUI(
        resultTextValue = viewModel.resultText.value,
        imageRes = viewModel.resultIcon.value,
        backgroundColor = viewModel.backgroundColor.value,
        cardColor = viewModel.cardColor.value,
        borderColor = viewModel.accentColor.value,
        patternTint = viewModel.cardColor.value,
        onBackClick = { appState.navigateBack() },
        onRetryClick = {
            appState.navigateTo(
                route = NavRoute.GameRoute.buildPath(
                    viewModel.gameModeId.value,
                    viewModel.gamePieceId.value
                ),
                popUp = NavRoute.SinglePlayerResultRoute.INSTANCE.route
            )
        }
    )

}
