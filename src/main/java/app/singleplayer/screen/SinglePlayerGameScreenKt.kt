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
import com.ixletec.tictactoe.game.ObserveLifecycle
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.Cell
import app.navigation.GameRoute
import app.singleplayer.InterstitialAdListener
import app.state.AppState
import kotlinx.coroutines.delay
import ui.components.AdsUtils
import ui.components.GameExitDialog
import ui.components.setPatternBackground

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SinglePlayerGameScreen(appState: AppState, difficulty: Int, boardSize: Int) {
    val interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    appState.setCurrentRoute(GameRoute)

    val viewModel = hiltViewModel<SinglePlayerGameScreenViewModel>()

    var isLoading by remember { mutableStateOf(true) }

    // Setup runs while isLoading is true, so every recomposition in the first 500 ms repeats it:
    // the difficulty and board values are reassigned, music resumes, and a new interstitial is
    // created and loaded.
    if (isLoading) {
        val context = LocalContext.current

        // Maps the route integer 1..5 to a difficulty; any other value, including 0 or negatives,
        // falls back to EASY.
        when (difficulty) {
            1 -> viewModel.difficulty.value = DifficultyOption.EASY
            2 -> viewModel.difficulty.value = DifficultyOption.MEDIUM
            3 -> viewModel.difficulty.value = DifficultyOption.HARD
            4 -> viewModel.difficulty.value = DifficultyOption.EXPERT
            5 -> viewModel.difficulty.value = DifficultyOption.CUSTOM
            else -> viewModel.difficulty.value = DifficultyOption.EASY
        }

        // Only 2 selects LARGE; every other value gives STANDARD.
        when (boardSize) {
            2 -> viewModel.boardSize.value = BoardSizeOption.LARGE
            else -> viewModel.boardSize.value = BoardSizeOption.STANDARD
        }

        viewModel.resumeMusicPlay()

        // Needs an Activity context; the cast throws if LocalContext is not an Activity.
        viewModel.interstitialAd = MaxInterstitialAd(interstitialAdUnitId, context as Activity)
        viewModel.interstitialAd.loadAd()
        viewModel.interstitialAd.setListener(InterstitialAdListener(viewModel))

        // clear the setup flag after 0.5 sec
        LaunchedEffect(Unit) {
            delay(500)
            isLoading = false
        }
    }

    appState.setSystemBarColor(viewModel.difficulty.value.accentColor)

    val difficultyOption = viewModel.difficulty.value
    val boardSizeOption = viewModel.boardSize.value
    val playerName = viewModel.playerName.value
    val botName = viewModel.botName.value
    val currentPlayer = viewModel.currentPlayer.value
    val board = viewModel.board.value.toList()
    val isGameActive = viewModel.gameActive.value
    val lastMove = viewModel.lastMove.value
    // The human may move only when it is not PLAYER2's turn and lastMove is EMPTY; any pending
    // lastMove blocks input even on the player's turn.
    val isPlayerTurn = viewModel.currentPlayer.value != Player.PLAYER2 && viewModel.lastMove.value == Cell.EMPTY

    val context = LocalContext.current

    // Restarts whenever isGameActive changes; the one-second delay lets the final board render
    // before the ad and navigation. Work is done only when the key is true, so a false value just
    // waits and exits.
    LaunchedEffect(isGameActive) {
        delay(1000)
        if (isGameActive) {
            viewModel.musicPlayer.stop()

            // A draw goes through AdsUtils; any other result uses the preloaded MAX interstitial,
            // and only if it reports ready, so an unloaded ad is skipped rather than awaited.
            if (viewModel.result.value == GameResult.DRAW) {
                AdsUtils.showInterstitialAd(context as Activity, "ca-app-pub-0000000000000000/0000000000")
            }

            else if (viewModel.interstitialAd.isReady) {
                viewModel.interstitialAd.showAd()
            }

            // The result route carries the result ordinal plus the difficulty and board size
            // values, so reordering GameResult changes what the result screen reads.
            appState.navigateTo(
                "single_player_result_screen/${viewModel.result.value.ordinal}/${viewModel.difficulty.value.difficulty}/${viewModel.boardSize.value.boardSize}",
                GameRoute.route
            )
        }
    }

    var showExitDialog by remember { mutableStateOf(false) }
    BackHandler { showExitDialog = true }

    // Pause, stop and destroy pause the music; every other lifecycle event resumes it, including
    // create and start.
    ObserveLifecycle { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.musicPlayer.pause()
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

        setPatternBackground(
            patternId = R.drawable.circle_bg_pattern,
            backgroundColor = difficultyOption.backgroundColor,
            color = difficultyOption.accentColor.copy(alpha = 0.075f)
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
                    difficulty = difficultyOption,
                    showExitDialog = showExitDialog,
                    viewModel = viewModel,
                    appState = appState
                )
            }

            item {
                PlayerInfoItem(
                    difficulty = difficultyOption,
                    boardSize = boardSizeOption,
                    playerName = playerName,
                    botName = botName,
                    currentPlayer = currentPlayer
                )
            }

            item {
                BoardItem(
                    difficulty = difficultyOption,
                    isPlayerTurn = isPlayerTurn,
                    board = board,
                    boardSize = boardSizeOption,
                    isGameActive = isGameActive,
                    lastMove = lastMove,
                    viewModel = viewModel,
                    currentPlayer = currentPlayer,
                )
            }
        }

        AdsUtils.ApplovinBannerAd(
            modifier = Modifier
                .padding(
                    top = 10.dp,
                )
                .align(Alignment.BottomCenter),
            bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
        )

    }

    // Pausing here runs on every recomposition while the dialog is shown, keeping music silent
    // until it is dismissed.
    if (showExitDialog) {
        viewModel.musicPlayer.pause()
        GameExitDialog(
            onDismiss = { confirm ->
                if (confirm) {
                    viewModel.musicPlayer.stop()
                    appState.navigateBack()
                } else {
                    showExitDialog = false
                }
            },
            onExitRequest = { show, confirm ->
                showExitDialog = show

                if (!confirm)
                    viewModel.resumeMusicPlay()
                else
                    viewModel.musicPlayer.stop()
            }
        )
    }

}
