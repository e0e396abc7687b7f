/*
 * Renders a series header: a rounded surface row with the first player's card, a centered round
 * counter and the second player's card, plus a separate win-count badge. A ConstraintLayout holds
 * both children, and each child's layoutId string must match a reference created in the
 * ConstraintSet, so renaming one side without the other leaves that child unconstrained. Every
 * value comes straight from the parameters; no state is kept here.
 */
package app.series.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import model.GamePiece
import app.theme.AppColors
import app.theme.AppTypography
import com.ixletec.tictactoe.game.Player
import ui.components.SeriesPlayerCard

/**
 * Parameters are displayed without range checks, so currentRound 4 with totalRounds 3 prints "4 /
 * 3", and negative win counts print as given.
 */
@Composable
fun SeriesPlayerRow(
    totalRounds: Int,
    currentRound: Int,
    gamePiece: GamePiece,
    player1Name: String = "Player1",
    player2Name: String = "Player2",
    player1Wins: Int = 0,
    player2Wins: Int = 0,
    currentPlayer: Player = Player.PLAYER1
) {
    ConstraintLayout(
        modifier = Modifier.wrapContentHeight(),
        constraintSet = ConstraintSet {
            // The references are looked up by the same strings used in the children's layoutId
            // modifiers below.
            val playerRow = createRefFor("player_row")
            val playerWins = createRefFor("player_wins")

            // The row's placement comes from ConstrainFillParent, and the badge is positioned
            // relative to the row's reference through ConstrainToReference(playerRow).
            constrain(playerRow, ConstrainFillParent)
            constrain(playerWins, ConstrainToReference(playerRow))
        }
    ) {
        // Modifier order matters here: the outer padding(16.dp) acts as a margin before clip and
        // background, so the rounded surface is inset, and the inner padding(10.dp) spaces the
        // contents inside that surface. IntrinsicSize.Min sizes the row to its children's minimum
        // intrinsic height so the three children share one height.
        Row(
            modifier = Modifier
                .layoutId("player_row")
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface)
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three children takes weight 1f, so the two cards and the round column
            // split the padded row width into equal thirds. The last argument is true only when
            // currentPlayer is PLAYER1.
            SeriesPlayerCard(
                Modifier.weight(1f),
                gamePiece.player1Piece,
                player1Name,
                AppColors.textColor,
                currentPlayer == Player.PLAYER1
            )

            // The column fills the shared row height and centers its two labels vertically within
            // it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Round",
                    modifier = Modifier.padding(2.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.RalewayFontFamily,
                    textAlign = TextAlign.Center
                )

                // For currentRound 2 and totalRounds 5, this shows "2 / 5".
                Text(
                    "$currentRound / $totalRounds",
                    modifier = Modifier.padding(2.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.RalewayFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            // Mirrors the first card, with the last argument true only when currentPlayer is
            // PLAYER2.
            SeriesPlayerCard(
                Modifier.weight(1f),
                gamePiece.player2Piece,
                player2Name,
                AppColors.textColor,
                currentPlayer == Player.PLAYER2
            )
        }

        // Drawn after the Row, on the row's bottom edge below the round label.
        Text(
            "$player1Wins : $player2Wins",
            modifier = Modifier
                .layoutId("player_wins")
                .width(100.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AppColors.surface, RoundedCornerShape(20.dp))
                .background(Color.White)
                .padding(vertical = 5.dp),
            color = AppColors.accent,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.SenFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
