/*
 * Runs one board-game series screen in Compose. The entry composable copies the route arguments
 * into a Hilt view model, logs an analytics event and loads a MAX interstitial, then hands off to
 * the UI composable. That composable reads board, scores, round and turn from the view model on
 * every composition and passes them down to the player row and the board item. Its effects time
 * the round banner, follow lifecycle events with the view model's music player, and navigate to
 * the result route once the view model flags the game over.
 */
@file:JvmName("SeriesGameScreenKt")

package app.series.screen

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.OnLifecycleEvent
import com.ixletec.tictactoe.game.Player
import app.navigation.NavRoute
import app.state.AppState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.GameMode
import model.GamePiece
import app.series.ui.SeriesPlayerRow
import ui.components.ApplovinBannerAd
import ui.components.CurrentRoundBox
import ui.components.showInterstitialAd
import ui.components.GameExitDialog
import ui.components.SetPatternBackground

/**
 * Entry composable whose parameters reach the UI only through the view model's state, so
 * SetupSeriesUI never reads them directly.
 */
@Composable
fun SeriesGameScreen(
    appState: AppState,
    maxRounds: Int,
    gamePieceId: Int,
    playerOne: String,
    playerTwo: String
) {
    // Runs on every composition, not only on first entry, so the app state keeps this route marked
    // as the current screen.
    appState.setScreen(NavRoute.SeriesGameRoute.INSTANCE)

    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the board and
    // scores survive recompositions of this screen.
    val viewModel: SeriesGameScreenViewModel = hiltViewModel()
    // The setup block below runs on every composition while this flag is true. It stops only when
    // the effect clears it after 500 ms; its analytics event and ad start once.
    var loading = remember { mutableStateOf(true) }

    if (loading.value) {
        val context = LocalContext.current
        viewModel.maxRounds.value = maxRounds
        // Only option 2 selects Player2. Option 1 and any unexpected value fall back to
        // Player1.
        viewModel.gamePiece.value = when (gamePieceId) {
            1 -> GamePiece.Player1
            2 -> GamePiece.Player2
            else -> GamePiece.Player1
        }
        viewModel.player1Name.value = playerOne
        viewModel.player2Name.value = playerTwo

        // Logged and loaded once per entry into this screen, not on each recomposition of the
        // setup; the same effect then clears the flag.
        LaunchedEffect(Unit) {
            //Analytics
            val screenPick = Bundle().apply {
                // The round count is sent as a string parameter, e.g. 5 becomes "5".
                putString("series_count", maxRounds.toString())
            }
            viewModel.analytics.firebaseAnalytics.logEvent("series_game", screenPick)

            //initialize interstitial ad
            viewModel.interstitialAd =
                MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", context as Activity)
            // Building the ad just above needs the local context to be an Activity, or the cast
            // throws ClassCastException; loading starts before the listener is attached.
            viewModel.interstitialAd.loadAd()
            // Only onAdHidden acts: once a shown ad is dismissed it loads the next one, so the
            // isReady check at game over can find a fresh ad.
            viewModel.interstitialAd.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    //ad loaded
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    //ad displayed
                }

                override fun onAdHidden(ad: MaxAd) {
                    viewModel.interstitialAd.loadAd()
                }

                override fun onAdClicked(ad: MaxAd) {
                    //ad clicked
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    //ad failed
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    //ad display failed
                }
            })

            //setup runs only until the loading flag is cleared after 500ms
            // Clearing the flag ends the setup block on the next composition.
            delay(500)
            loading.value = false
        }
    }

    // Like setScreen, this runs on every composition and sets the app color to the Series theme.
    appState.setColor(GameMode.Series.color)
    SetupSeriesUI(appState, viewModel)
}

/**
 * Renders the series from view-model state and drives its timed effects; each value below is read
 * from the view model, so a change there recomposes this function.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SetupSeriesUI(appState: AppState, viewModel: SeriesGameScreenViewModel) {
    // One flag shared by BackHandler, the sticky header and the exit dialog; the header gets the
    // MutableState itself, so it can change it too.
    var isDialogVisible = remember { mutableStateOf(false) }

    // Series UI state
    val theme = GameMode.Series
    val gamePiece = viewModel.gamePiece.value
    val playerOneName = viewModel.player1Name.value
    val playerTwoName = viewModel.player2Name.value
    val currentPlayer = viewModel.currentPlayer.value
    val board = viewModel.board.value.toList()
    val isGameOver = viewModel.isGameOver.value
    val winningLine = viewModel.winningLine.value
    val currentRound = viewModel.currentRound.value
    // Round banner duration in milliseconds, used as the delay in the round effect.
    val initialSec = 1500L
    var showCurrentRoundDisplay = remember { mutableStateOf(true) }
    // True only when no line is won and the round banner is hidden; e.g. 1600 ms into a new round
    // with winningLine still Cell.EMPTY it is true, while during the first 1500 ms it is false.
    var isFreshBoard = winningLine == Cell.EMPTY && !showCurrentRoundDisplay.value

    val maxRounds = viewModel.maxRounds.value
    val player1Score = viewModel.player1Score.value
    val player2Score = viewModel.player2Score.value
    // The game-over effect casts this to Activity for the AdMob helper.
    val context = LocalContext.current

    //determine the series winner and show the result
    LaunchedEffect(isGameOver) {
        // The effect restarts whenever isGameOver changes; after a 1000 ms pause it acts only if
        // the captured value is true, so a change back to false does nothing.
        delay(1000)
        if (isGameOver) {
            // Scores decide the winner, e.g. 3 to 1 gives PLAYER1, 1 to 2 gives PLAYER2 and 2 to 2
            // gives EMPTY.
            viewModel.winner.value = when {
                viewModel.player1Score.value > viewModel.player2Score.value -> Player.PLAYER1
                viewModel.player1Score.value < viewModel.player2Score.value -> Player.PLAYER2
                else -> Player.EMPTY
            }

            //AdMob interstitial on max rounds 2 and 3, AppLovin interstitial otherwise
            if ( viewModel.maxRounds.value == 2 ||  viewModel.maxRounds.value == 3) {
                showInterstitialAd(context as Activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID")
            } else {
                // If the MAX ad has not finished loading, no ad is shown and the navigation below
                // still proceeds.
                if (viewModel.interstitialAd.isReady) {
                    viewModel.interstitialAd.showAd()
                }
            }

            // This repeats the tie test above, so draw is true exactly when winner is EMPTY.
            val draw = viewModel.player1Score.value==viewModel.player2Score.value
            // The result route gets rounds, piece id, winner ordinal, both scores and names, the
            // draw flag and true; the series route goes in as the second argument.
            appState.navigateTo(
                NavRoute.GameResultRoute.buildPath(
                    viewModel.maxRounds.value,
                    viewModel.gamePiece.value.id,
                    viewModel.winner.value.ordinal,
                    viewModel.player1Score.value,
                    viewModel.player2Score.value,
                    viewModel.player1Name.value,
                    viewModel.player2Name.value,
                    draw,
                    true
                ),
                NavRoute.SeriesGameRoute.INSTANCE.route
            )
        }
    }

    // Each new round shows the round banner for initialSec (1500 ms) and then hides it, but only
    // while the game is not over.
    LaunchedEffect(currentRound) {
        // isGameOver is the value from the composition that started this effect; the key is only
        // currentRound, so a later change of isGameOver does not restart it.
        if (!isGameOver) {
            showCurrentRoundDisplay.value = true
            delay(initialSec)
            showCurrentRoundDisplay.value = false
        }
    }

    //pause when the screen goes to the background, resume the round otherwise
    OnLifecycleEvent { _, event ->
        when (event) {
            // Music pauses for pause, stop and destroy events. Any other lifecycle event,
            // including resume, resumes the music.
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                viewModel.musicPlayer.pauseMusic()
            }

            else -> {
                // Resuming is launched in viewModelScope, which outlives this composition, not in
                // a composition-bound scope.
                viewModel.viewModelScope.launch {
                    resumeBackgroundMusic(viewModel)
                }
            }
        }
    }

    // System back is taken over, so leaving the screen goes through the exit dialog instead of
    // popping the route directly.
    BackHandler {
        isDialogVisible.value = true
    }

    // Children stack in order: pattern background, list, banner ad, then round banner, so the
    // round banner draws on top of the board.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        SetPatternBackground(
            R.drawable.circle_bg_pattern,
            theme.backgroundColor,
            theme.color.copy(alpha = 0.075f)
        )
        // The 50 dp bottom padding reserves room at the bottom, where the banner ad is aligned.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A sticky header stays pinned at the top while the list scrolls.
            stickyHeader(content = {
                SeriesStickyHeader(
                    theme = theme,
                    isDialogVisible = isDialogVisible,
                    viewModel = viewModel,
                    appState = appState
                )
            })
            item {
                SeriesPlayerRow(
                    totalRounds = maxRounds,
                    currentRound = currentRound,
                    gamePiece = gamePiece,
                    player1Name = playerOneName,
                    player2Name = playerTwoName,
                    player1Wins = player1Score,
                    player2Wins = player2Score,
                    currentPlayer = currentPlayer
                )
            }
            item {
                // The board item gets the view model itself, plus isFreshBoard and currentPlayer
                // computed above.
                SeriesBoardItem(
                    theme = theme,
                    isFreshBoard = isFreshBoard,
                    board = board,
                    gamePiece = gamePiece,
                    isGameOver = isGameOver,
                    winningLine = winningLine,
                    viewModel = viewModel,
                    currentPlayer = currentPlayer
                )
            }
        }
        //Banner Ad
        ApplovinBannerAd(
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.BottomCenter), "YOUR_MAX_BANNER_AD_UNIT_ID"
        )
        //Current Round display
        AnimatedVisibility(
            visible = showCurrentRoundDisplay.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CurrentRoundBox(currentRound)
        }
    }

    //Game Exit Dialog
    if (isDialogVisible.value) {
        // This runs on every composition while the dialog is shown, so the music stays paused for
        // as long as it is open.
        viewModel.musicPlayer.pauseMusic()
        // A confirmed exit stops the music and leaves, a cancel only hides the dialog, and
        // setShowDialog copies its visible flag into the shared state before handling the music.
        GameExitDialog(
            onExitClick = { exitConfirmed ->
                if (exitConfirmed) {
                    viewModel.musicPlayer.stopMusic()
                    appState.navigateBack()
                } else {
                    isDialogVisible.value = false
                }
            },
            setShowDialog = { visible, isDeleted ->
                isDialogVisible.value = visible
                if (!isDeleted)
                    viewModel.viewModelScope.launch {
                        // When nothing was deleted, the music resumes; otherwise the
                        // music is stopped.
                        resumeBackgroundMusic(viewModel)
                    }
                else viewModel.musicPlayer.stopMusic()
            }
        )
    }
}
