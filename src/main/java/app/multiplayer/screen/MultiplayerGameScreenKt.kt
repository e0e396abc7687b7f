@file:JvmName("MultiplayerGameScreenKt")

package app.multiplayer.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import model.GamePiece
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.OnLifecycleEvent
import app.navigation.NavRoute
import app.singleplayer.InterstitialAdListener
import app.state.AppState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.components.ApplovinBannerAd
import ui.components.GameExitDialog
import ui.components.SetPatternBackground
import ui.components.showInterstitialAd

/**
 * Entry screen for a two-player game: it stores the players' setup in the view model, creates the
 * interstitial ad, and then hands layout and game flow to SetupMultiplayerGameScreenUI.
 */
@Composable
fun MultiplayerGameScreen(
    appState: AppState,
    gamePieceId: Int,
    playerOne: String,
    playerTwo: String
){
    appState.setScreen(NavRoute.MultiplayerGameRoute.INSTANCE)
    val viewModel: MultiplayerGameScreenViewModel = hiltViewModel()
    // Starts true and is set false 500 ms after the first composition. While it is true, every
    // recomposition writes the player setup again; the interstitial is built and loaded once.
    val isLoading = remember{ mutableStateOf(true) }
    if(isLoading.value){
        // This cast throws if the composition is hosted by a context that is not an Activity, and
        // MaxInterstitialAd needs the Activity.
        val context = LocalContext.current as Activity
        // Piece id 2 gives the first player crosses. Id 1 and every other value give noughts.
        viewModel.playerPiece.value = if(gamePieceId == 1) GamePiece.Player1 else if(gamePieceId ==2) GamePiece.Player2 else GamePiece.Player1
        viewModel.playerOneName.value = playerOne
        viewModel.playerTwoName.value = playerTwo
        // A Unit key means the interstitial is built and the delay runs once per entry into this
        // branch. Once the flag is false, the branch, and this effect with it, leaves the
        // composition.
        LaunchedEffect(Unit) {
            viewModel.interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", context).apply {
                loadAd()
            }
            viewModel.interstitialAd.setListener(InterstitialAdListener(viewModel))
            delay(500)
            isLoading.value = false
        }
    }
    val uiState = viewModel.gameMode.value
    appState.setColor(uiState.color)
    SetupMultiplayerGameScreenUI(
        appState = appState,
        viewModel = viewModel,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SetupMultiplayerGameScreenUI(
    appState: AppState,
    viewModel: MultiplayerGameScreenViewModel,
){
    val showGameExitDialog = remember{ mutableStateOf(false) }
    val uiState = viewModel.gameMode.value
    val playerPiece = viewModel.playerPiece.value
    val playerOneName = viewModel.playerOneName.value
    val playerTwoName = viewModel.playerTwoName.value
    val current = viewModel.currentPlayer.value
    val cells = viewModel.board.value.toList()
    val gameFinished = viewModel.isGameOver.value
    val winningLine = viewModel.winningLine.value
    // The board accepts taps only while the winning line is Cell.EMPTY.
    val enabled = viewModel.winningLine.value == Cell.EMPTY
    val context = LocalContext.current
    // Keyed on gameFinished, so the effect restarts whenever the game-over state changes. The
    // one-second delay happens before the check, which leaves the final board on screen before any
    // ad or navigation.
    LaunchedEffect(gameFinished) {
        delay(1000)
        if(gameFinished){
            val result = viewModel.result.value
            // A draw shows the ad through AdsUtils. Any other result uses the preloaded
            // interstitial, but only if it is ready, so a result can appear with no ad at all.
            if(result == GameResult.DRAW){
                showInterstitialAd(context = context as Activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID")
            }else{
                if (viewModel.interstitialAd.isReady) {
                    viewModel.interstitialAd.showAd()
                }
            }
            // The score arguments are always zero and the round count is always 2 on this path.
            val route = NavRoute.GameResultRoute.buildPath(
                2,
                viewModel.playerPiece.value.id,
                viewModel.winner.value.ordinal,
                0,
                0,
                viewModel.playerOneName.value,
                viewModel.playerTwoName.value,
                result == GameResult.DRAW,
                false
            )
            // Popping up to the game route removes the finished game from the back stack.
            appState.navigateTo(route = route, popUp = NavRoute.MultiplayerGameRoute.INSTANCE.route)
        }
    }

    // Stop, pause and destroy pause the music. Every other lifecycle event launches
    // resumeBackgroundMusic again in the view model's scope.
    OnLifecycleEvent { owner, event ->
        when(event){
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE,Lifecycle.Event.ON_DESTROY ->{
                viewModel.musicPlayer.pauseMusic()
            }else ->{
                viewModel.viewModelScope.launch {
                    resumeBackgroundMusic(viewModel)
                }
            }
        }
    }

    // The system back gesture opens the exit dialog instead of leaving the screen.
    BackHandler { showGameExitDialog.value = true }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ){
        SetPatternBackground(
            R.drawable.circle_bg_pattern,
            uiState.backgroundColor ,
            uiState.color.copy(alpha = 0.075f)
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 50.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            stickyHeader {
                StickyHeaderContent(uiState,showGameExitDialog,viewModel,appState).invoke(this, currentComposer, 0)
            }
            item {
                SetupItemContent(
                    uiState,
                    playerPiece,
                    playerOneName,
                    playerTwoName,
                    current
                ).invoke(this, currentComposer, 0)
            }

            item {
                BoardItemContent(
                    uiState,
                    enabled,
                    cells,
                    playerPiece,
                    gameFinished,
                    winningLine,
                    viewModel,
                    current
                ).invoke(this, currentComposer, 0)
            }
        }
        ApplovinBannerAd(
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.BottomCenter),
            adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        )
    }

    //Game Exit Dialog
    if(showGameExitDialog.value){
        // This pause runs on every recomposition while the dialog is showing, not only when the
        // dialog first opens.
        viewModel.musicPlayer.pauseMusic()
        GameExitDialog(
            onExitClick = { doBack ->
                if(doBack){
                    // The music stops before navigating back when the player confirms the exit.
                    viewModel.musicPlayer.stopMusic()
                    appState.navigateBack()
                }else{
                    showGameExitDialog.value = false
                }
            },
            setShowDialog = { showAlert, multiplayPress ->
                showGameExitDialog.value = showAlert
                if(!multiplayPress){
                    viewModel.viewModelScope.launch {
                        resumeBackgroundMusic(viewModel)
                    }
                }else{
                    viewModel.musicPlayer.stopMusic()
                }
            }
        )
    }
}
