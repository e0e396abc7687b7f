/*
 * Provides the Compose building blocks for the game screen: a translucent round banner, a player
 * card, a two-card player row and a smaller card for series views. PlayerRow passes each GamePiece
 * drawable and the mode colour to two PlayerCard calls. It marks one card as selected by comparing
 * currentPlayer with PLAYER1 or PLAYER2. Cards show selection in two ways: a coloured border
 * instead of light grey, and a bold title. No state is held here, so callers must recompose with
 * new arguments to change what is shown.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import com.ixletec.tictactoe.game.Player
import model.GameMode
import model.GamePiece

@Composable
fun CurrentRoundBox(round: Int) {
    // Box draws its children in order, so the dimming layer is painted first and the text sits
    // above it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The first argument of copy is alpha, so the backdrop colour is drawn at 75 percent
        // opacity and the screen behind stays faintly visible.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backdrop.copy(0.75f)))
        Text(
            text = "ROUND $round",
            modifier = Modifier.padding(10.dp),
            color = AppColors.text,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.RalewayFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PlayerCard(
    modifier: Modifier = Modifier,
    @DrawableRes piece: Int,
    title: String,
    color: Color,
    selected: Boolean = false,
) {
    // The same shape is used for clip and border, so the white fill and the outline share matching
    // corners.
    val shape = RoundedCornerShape(16.dp)
    val borderColor = if (selected) color else Color.LightGray
    // Modifier order matters here: size fixes 150dp and the padding after it insets the card, so
    // the white card is 150 - 2×16 = 118dp square.
    Column(
        modifier = modifier
            .size(150.dp)
            .padding(16.dp)
            .clip(shape)
            .background(Color.White)
            .border(
                width = 5.dp, color = borderColor, shape = shape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Size 50dp then padding 10dp leaves the piece drawable 30dp wide inside a 50dp white
        // circle.
        Image(
            painter = painterResource(piece), contentDescription = "Player Piece",
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(50.dp)
                .padding(10.dp)
        )

        Text(
            text = title, modifier = Modifier.padding(10.dp), color = Color.DarkGray,
            fontSize = 18.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = AppTypography.RalewayFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PlayerRow(
    gameMode: GameMode,
    gamePiece: GamePiece,
    name1: String = "You",
    name2: String = "Bot",
    currentPlayer: Player = Player.PLAYER1
) {
    // The minimum intrinsic height makes the row only as tall as its tallest card needs, which
    // keeps both cards centred on one line.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min), horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A card is highlighted only when currentPlayer equals its own player, and both cards use
        // the mode colour for that highlight.
        PlayerCard(
            piece = gamePiece.player1Piece, title = name1, color = gameMode.color,
            selected = currentPlayer == Player.PLAYER1)

        PlayerCard(piece = gamePiece.player2Piece, title = name2, color = gameMode.color, selected = currentPlayer == Player.PLAYER2)
    }
}

@Composable
fun SeriesPlayerCard(
    modifier: Modifier = Modifier,
    @DrawableRes piece: Int,
    title: String,
    color: Color,
    selected: Boolean = false,
) {
    val shape = RoundedCornerShape(10.dp)
    val borderColor = if (selected) color else Color.LightGray
    // Padding comes before width and again after the border. This gives a 5dp outer margin and
    // keeps content 10dp inside the outline, while the height follows the content.
    Column(
        modifier = modifier
            .padding(5.dp)
            .width(100.dp)
            .clip(shape)
            .background(Color.White)
            .border(
                width = 5.dp, color = borderColor, shape = shape
            )
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(piece), contentDescription = "Player Piece",
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.White)
                .size(40.dp)
                .padding(5.dp)
        )

        Text(
            text = title, modifier = Modifier.padding(5.dp), color = Color.DarkGray,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = AppTypography.RalewayFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
