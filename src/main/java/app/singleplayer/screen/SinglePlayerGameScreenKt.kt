@file:JvmName("SinglePlayerGameScreenKt")

package app.singleplayer.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.OnLifecycleEvent
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.Cell
import app.navigation.NavRoute
import app.singleplayer.InterstitialAdListener
import app.state.AppState
import kotlinx.coroutines.delay
import model.GameMode
import model.GamePiece
import ui.components.ApplovinBannerAd
import ui.components.GameExitDialog
import ui.components.SetPatternBackground
import ui.components.showInterstitialAd

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SinglePlayerGameScreen(appState: AppState, difficulty: Int, gamePieceId: Int) {
    val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    appState.setScreen(NavRoute.GameRoute.INSTANCE)

    val viewModel = hiltViewModel<SinglePlayerGameScreenViewModel>()

    var isLoading by remember { mutableStateOf(true) }

    // Setup runs while isLoading is true, so every recomposition in the first 500 ms repeats it:
    // the difficulty and board values are reassigned and music resumes. The interstitial is
    // created and loaded once.
    if (isLoading) {
        val context = LocalContext.current

        // Maps the route integer 1..3 to a difficulty; any other value, including 0 or negatives,
        // falls back to EASY.
        when (difficulty) {
            1 -> viewModel.difficulty.value = GameMode.Easy
            2 -> viewModel.difficulty.value = GameMode.Hard
            3 -> viewModel.difficulty.value = GameMode.Impossible
            else -> viewModel.difficulty.value = GameMode.Easy
        }

        // Only 2 selects Player2; every other value gives Player1.
        when (gamePieceId) {
            2 -> viewModel.gamePiece.value = GamePiece.Player2
            else -> viewModel.gamePiece.value = GamePiece.Player1
        }

        viewModel.resumeMusicPlay()

        // Once per entry: build the interstitial, then clear the setup flag after 0.5 sec.
        LaunchedEffect(Unit) {
            // Needs an Activity context; the cast throws if LocalContext is not an Activity.
            viewModel.interstitialAd = MaxInterstitialAd(interstitialAdUnitId, context as Activity)
            viewModel.interstitialAd.loadAd()
            viewModel.interstitialAd.setListener(InterstitialAdListener(viewModel))
            delay(500)
            isLoading = false
        }
    }

    appState.setColor(viewModel.difficulty.value.color)

    val difficultyOption = viewModel.difficulty.value
    val gamePiece = viewModel.gamePiece.value
    val playerName = viewModel.playerName.value
    val botName = viewModel.botName.value
    val currentPlayer = viewModel.currentPlayer.value
    val board = viewModel.board.value.toList()
    val isGameOver = viewModel.isGameOver.value
    val winningLine = viewModel.winningLine.value
    // The human may move only when it is not PLAYER2's turn and no winning line is drawn; a drawn
    // line blocks input even on the player's turn.
    val isPlayerTurn = viewModel.currentPlayer.value != Player.PLAYER2 && viewModel.winningLine.value == Cell.EMPTY

    val context = LocalContext.current

    // Restarts whenever isGameOver changes; the one-second delay lets the final board render
    // before the ad and navigation. Work is done only when the key is true, so a false value just
    // waits and exits.
    LaunchedEffect(isGameOver) {
        delay(1000)
        if (isGameOver) {
            viewModel.musicPlayer.stopMusic()

            // A draw goes through AdsUtils; any other result uses the preloaded MAX interstitial,
            // and only if it reports ready, so an unloaded ad is skipped rather than awaited.
            if (viewModel.result.value == GameResult.DRAW) {
                showInterstitialAd(context as Activity, "ca-app-pub-0000000000000000/0000000000")
            }

            else if (viewModel.interstitialAd.isReady) {
                viewModel.interstitialAd.showAd()
            }

            // The result route carries the result ordinal plus the difficulty and piece
            // values, so reordering GameResult changes what the result screen reads.
            appState.navigateTo(
                "single_player_result_screen/${viewModel.result.value.ordinal}/${viewModel.difficulty.value.id}/${viewModel.gamePiece.value.id}",
                NavRoute.GameRoute.INSTANCE.route
            )
        }
    }

    val showExitDialog = remember { mutableStateOf(false) }
    BackHandler { showExitDialog.value = true }

    // Pause, stop and destroy pause the music; every other lifecycle event resumes it, including
    // create and start.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.musicPlayer.pauseMusic()
            }

            else -> {
                viewModel.resumeMusicPlay()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        SetPatternBackground(
            R.drawable.circle_bg_pattern,
            difficultyOption.backgroundColor,
            difficultyOption.color.copy(alpha = 0.075f)
        )

        // The bottom padding keeps the list clear of the banner aligned at the bottom of the Box.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = 50.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header stays pinned while the player info and board scroll below it.
            stickyHeader {
                StickyHeaderItem(
                    difficultyOption,
                    showExitDialog,
                    viewModel,
                    appState
                ).invoke(this, currentComposer, 0)
            }

            item {
                PlayerInfoItem(
                    difficultyOption,
                    gamePiece,
                    playerName,
                    botName,
                    currentPlayer
                ).invoke(this, currentComposer, 0)
            }

            item {
                BoardItem(
                    difficultyOption,
                    isPlayerTurn,
                    board,
                    gamePiece,
                    isGameOver,
                    winningLine,
                    viewModel,
                    currentPlayer,
                ).invoke(this, currentComposer, 0)
            }
        }

        ApplovinBannerAd(
            modifier = Modifier
                .padding(
                    top = 10.dp,
                )
                .align(Alignment.BottomCenter),
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        )

    }

    // Pausing here runs on every recomposition while the dialog is shown, keeping music silent
    // until it is dismissed.
    if (showExitDialog.value) {
        viewModel.musicPlayer.pauseMusic()
        GameExitDialog(
            { confirm ->
                if (confirm) {
                    viewModel.musicPlayer.stopMusic()
                    appState.navigateBack()
                } else {
                    showExitDialog.value = false
                }
            },
            { show, confirm ->
                showExitDialog.value = show

                if (!confirm)
                    viewModel.resumeMusicPlay()
                else
                    viewModel.musicPlayer.stopMusic()
            }
        )
    }

}
