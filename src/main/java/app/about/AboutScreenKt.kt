/*
 * Builds the About screen. AboutScreen records its route in the shared app state, gets the app
 * version from a Hilt-provided view model and passes it to AboutContent. AboutContent draws the
 * layout: a tinted, cropped pattern image over the background colour, with a two-item column on
 * top holding the version item and a shared description item.
 */
@file:JvmName("AboutScreenKt")

package app.about

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.features.about.viewmodel.AboutScreenViewModel
import app.navigation.NavRoute
import app.state.AppState
import app.theme.AppColors

@Composable
fun AboutContent(appVersion: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.background)
    ) {
        // This is drawn before the column, so it sits behind the items. The tint is the pattern
        // colour at 25% opacity.
        Image(
            painter = painterResource(id = R.drawable.square_bg_pattern),
            contentDescription = "Square Pattern Image",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(AppColors.pattern.copy(alpha = 0.25f))
        )
        // SpaceEvenly spreads the two items over the full height with equal gaps between them.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { AppVersionItem(appVersion) }
            item(content = descriptionItemLambda)
        }
    }
}
@Composable
fun AboutScreen(appState: AppState) {
    // This runs each time this composable recomposes, not only once when the screen opens.
    appState.setScreen(NavRoute.AboutRoute.INSTANCE)
    val viewModel: AboutScreenViewModel = hiltViewModel()
    val context: Context = LocalContext.current
    // The version string is fetched with the current Android context on each composition.
    AboutContent(appVersion = viewModel.getAppVersion(context))
}
