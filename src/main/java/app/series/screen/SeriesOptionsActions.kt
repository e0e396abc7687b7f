package app.series.screen

import app.navigation.NavRoute
import app.state.AppState
import com.ixletec.tictactoe.features.series.viewmodel.SeriesOptionsScreenViewModel
import model.GamePiece

/** Stores the piece chosen in the series options. */
class GamePieceSelectedAction(private val viewModel: SeriesOptionsScreenViewModel) : (GamePiece) -> Unit {
    override fun invoke(piece: GamePiece) {
        viewModel.gamePiece.value = piece
    }
}

/** Stores player one's name as typed. */
class Player1NameChangedAction(private val viewModel: SeriesOptionsScreenViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        // Stored as typed, with no trimming or length check. Each edit replaces the whole value.
        viewModel.player1Name.value = name
    }
}

/** Empties player one's name. */
class Player1ClearAction(private val viewModel: SeriesOptionsScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Clearing stores an empty name rather than removing the value.
        viewModel.player1Name.value = ""
    }
}

/** Stores player two's name as typed. */
class Player2NameChangedAction(private val viewModel: SeriesOptionsScreenViewModel) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.player2Name.value = name
    }
}

/** Empties player two's name. */
class Player2ClearAction(private val viewModel: SeriesOptionsScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.player2Name.value = ""
    }
}

/** Stores the number of rounds chosen for the series. */
class TotalRoundsSelectedAction(private val viewModel: SeriesOptionsScreenViewModel) : (Int) -> Unit {
    override fun invoke(rounds: Int) {
        // No range check: any Int, including zero or a negative value, is stored as given.
        viewModel.totalRounds.value = rounds
    }
}

/** Opens the series game with the chosen rounds, piece and names, leaving the options screen. */
class StartGameAction(
    private val viewModel: SeriesOptionsScreenViewModel,
    private val appState: AppState
) : () -> Unit {
    override fun invoke() {
        // Values are read at tap time, so the latest edits are used. Note the options route as
        // second argument and totalRounds here, where the restart passes the game route and
        // maxRounds.
        appState.navigateTo(
            NavRoute.SeriesGameRoute.buildPath(
                viewModel.totalRounds.value,
                viewModel.gamePiece.value.id,
                viewModel.player1Name.value,
                viewModel.player2Name.value
            ),
            NavRoute.SeriesOptionsRoute.INSTANCE.route
        )
    }
}
