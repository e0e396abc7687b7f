/*
 * Builds the home screen: a top bar with sound, share and rate controls, a scrollable list of
 * three mode cards, and a divider with a banner ad pinned below. The sound flag starts from the
 * stored "Sound" preference and is then held locally, and each toggle is also passed to the view
 * model to be saved. Each card gets the shared AppState so that its click action can work on it.
 */
package home.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavRoute
import app.state.AppState
import app.ui.home.HomeScreenTopContainer
import com.ixletec.tictactoe.BuildConfig
import com.ixletec.tictactoe.features.home.viewmodel.HomeScreenViewModel
import kotlinx.coroutines.launch
import ui.components.ApplovinBannerAd

@Composable
fun HomeScreen(appState: AppState) {
    // This runs on every recomposition, so the app state keeps reporting the home route for as
    // long as this screen is shown.
    appState.setScreen(NavRoute.HomeRoute.INSTANCE)

    val homeScreenViewModel: HomeScreenViewModel = hiltViewModel()
    val context = LocalContext.current
    // remember reads the preference only when this screen enters composition, and a missing key
    // counts as sound on.
    val soundState = remember {
        mutableStateOf(
            homeScreenViewModel.settings.preferences.preferences.getBoolean(
                "Sound",
                true
            )
        )
    }

    Column {
        // Weight 1f gives this box all the height left after the divider and the ad, which keeps
        // those two at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HomeScreenTopContainer(soundState.value, {
                    // viewModelScope dispatches on Main.immediate, so a main-thread click starts
                    // this body at once and it reads the old value before the flip below. For an
                    // old value of true, it saves false and the screen then shows false.
                    homeScreenViewModel.viewModelScope.launch {
                        homeScreenViewModel.updateSound(!soundState.value)
                    }
                    soundState.value = !soundState.value
                }, {
                    homeScreenViewModel.shareApp(context)
                }, {
                    val marketUri =
                        Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}")
                    val intent = Intent(Intent.ACTION_VIEW, marketUri)
                    // If no installed app can open market URIs, startActivity throws, and a toast
                    // is shown instead of a crash.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, " Unable to find market app", Toast.LENGTH_LONG)
                            .show()
                    }
                })
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    item {
                        SinglePlayerCardItem(appState)
                    }

                    item {
                        MultiplayerCardItem(appState)
                    }

                    item {
                        SeriesCardItem(appState)
                    }

                }
            }

        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color.LightGray
        )
        ApplovinBannerAd()

    }

}
