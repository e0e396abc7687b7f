package main

import androidx.compose.runtime.Composable
import app.navigation.AppScaffold
import app.theme.TicTacToeTheme

/**
 * The activity's whole content: the app theme around the root scaffold.
 */
@Composable
fun AppContent() {
    // The theme wraps the scaffold so every screen inside reads its colours and typography from
    // it.
    TicTacToeTheme {
        AppScaffold()
    }
}
