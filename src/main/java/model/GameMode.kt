package model

import androidx.compose.ui.graphics.Color

/**
 * The theme and difficulty of a game. [id] travels in the routes; the bot reads the difficulty
 * through [DifficultyOption], which holds exactly the three levels it knows.
 */
sealed class GameMode(
    @JvmField val id: Int,
    @JvmField val label: String,
    @get:JvmName("getColor") val color: Color,
    val backgroundColor: Color
) {
    /**
     * Sealed, so a when over DifficultyOption covers Easy, Hard and Impossible without an else
     * branch.
     */
    sealed class DifficultyOption(id: Int, label: String, color: Color, backgroundColor: Color) :
        GameMode(id, label, color, backgroundColor)

    object Easy : DifficultyOption(1, "Easy", Color(0xFF2E7D32), Color(0xFF66BB6A))
    object Hard : DifficultyOption(2, "Hard", Color(0xFFE65100), Color(0xFFFFA726))
    object Impossible : DifficultyOption(3, "Impossible", Color(0xFFB71C1C), Color(0xFFEF5350))
    /**
     * Series extends GameMode directly, so it is never a DifficultyOption; its id 4 keeps all four
     * ids distinct.
     */
    object Series : GameMode(4, "Series", Color(0xFF4A148C), Color(0xFFAB47BC))
}
