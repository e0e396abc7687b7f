/*
 * Holds app-wide UI state: the current route and a colour, exposed as read-only LiveData, plus
 * navigation helpers over the NavHostController. Construction starts a coroutine that turns each
 * non-null SnackbarManager message into text and shows it through the scaffold's snackbar host.
 * Both LiveData start at the splash route and splash colour before any call.
 */
package app.state

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import app.navigation.NavRoute
import app.snackbar.SnackbarManager
import app.snackbar.SnackbarMessage
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Stable
class AppState(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    coroutineScope: CoroutineScope
) {
    private val _screenState = MutableLiveData<NavRoute>(NavRoute.SplashRoute.INSTANCE)
    private val _colorState = MutableLiveData<Color>(AppColors.splash)
    
    val screen: LiveData<NavRoute> = _screenState
    val color: LiveData<Color> = _colorState
    
    init {
        // Collection lasts as long as coroutineScope is active, and cancelling that scope stops
        // snackbars from showing.
        coroutineScope.launch {
            snackbarManager.snackbarMessages
                .filterNotNull()
                .collect { snackBarMessage ->
                    val text: String = when (snackBarMessage) {
                        is SnackbarMessage.TextSnackbarMessage -> {
                            snackBarMessage.text
                        }
                        is SnackbarMessage.ResourceSnackbarMessage -> {
                            resources.getString(snackBarMessage.message)
                        }
                    }
                    // showSnackbar suspends until the snackbar is dismissed, so messages are shown
                    // one after another in arrival order.
                    scaffoldState.snackbarHostState.showSnackbar(text)
                }
        }
    }
    
    /**
     * Updating the screen also updates the colour from the route's color, keeping both in step.
     */
    fun setScreen(screen: NavRoute) {
        // LiveData's value setter throws if it is called off the main thread.
        _screenState.value = screen
        setColor(Color(screen.color))
    }
    
    fun navigateTo(route: String, popUp: String) {
        // launchSingleTop avoids a duplicate when route is already on top. popUpTo with inclusive
        // removes popUp and everything above it, so navigateTo(home, splash) leaves splash off the
        // back stack.
        navController.navigate(route) {
            launchSingleTop = true
            popUpTo(popUp) {
                inclusive = true
            }
        }
    }
    
    fun navigateBack() {
        // The returned flag is ignored, so on an empty back stack this does nothing.
        navController.popBackStack()
    }
    
    fun setColor(color: Color) {
        _colorState.value = color
    }
}
