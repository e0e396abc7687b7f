/*
 * Two composables draw an end-of-game screen over a tinted pattern background, with a rounded band
 * at the top and bottom, round back and retry buttons, and a central circle. Each one builds a
 * ConstraintSet whose references are tied to children only through layoutId strings, so every id
 * passed to createRefFor must exactly match a layoutId modifier. SetupGameResultUI shows a still
 * image with a line of text. SetupResultUI shows two player cards, an optional score and Lottie
 * animations chosen by the draw flag. Neither function keeps state; the back and retry clicks go
 * straight to the caller's lambdas.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.theme.AppColors
import app.theme.AppTypography.RalewayFontFamily
import model.GamePiece
import com.ixletec.tictactoe.R

/**
 * Draws the result screen with a fixed image and a caller-supplied text line; the colours come in
 * as parameters, so the caller picks the theme for each outcome.
 */
@Composable
fun SetupGameResultUI(
    resultTextValue: String,
    @DrawableRes imageRes: Int,
    backgroundColor: Color,
    cardColor: Color,
    borderColor: Color,
    patternTint: Color,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    val constraints = ConstraintSet {
        val topCard = createRefFor("top_card")
        val bottomCard = createRefFor("bottom_card")
        val backButton = createRefFor("back_button")
        val retryButton = createRefFor("retry_button")
        val centerBox = createRefFor("center_box")

        // This reference matches the layoutId of the result Text, so renaming either string
        // without the other leaves the Text unconstrained.
        val textRef = createRefFor("result_text")

        constrain(topCard, TopCenteredConstraints)
        constrain(bottomCard, BottomCenteredConstraints)

        // The buttons are positioned relative to the bands rather than to the parent, so moving or
        // resizing a band also moves its button.
        constrain(backButton, BelowReferenceConstraints(topCard))
        constrain(retryButton, AboveReferenceConstraints(bottomCard))

        // The centre circle is placed relative to both bands, which keeps it between them whatever
        // the screen height.
        constrain(centerBox, BetweenReferencesConstraints(topCard, bottomCard))

        // The text follows the centre circle rather than the parent, so it always sits relative to
        // the image.
        constrain(textRef, ConstrainCenteredBelowReference(centerBox))
    }

    // Children draw in order, so the pattern background is painted first and the ConstraintLayout
    // content lies on top of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // copy replaces the tint's alpha with 0.25 whatever alpha it had, so an opaque white tint
        // becomes white at a quarter opacity over backgroundColor.
        SetPatternBackground(R.drawable.circle_bg_pattern, backgroundColor, patternTint.copy(alpha = 0.25f))
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier.fillMaxSize()
        ) {

            // An 80dp band with rounded bottom corners and square top corners, so it looks joined
            // to the top edge of the screen.
            Box(
                modifier = Modifier
                    .layoutId("top_card")
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 80.dp,
                            bottomStart = 80.dp
                        )
                    )
                    .background(cardColor)
            )

            Box(
                modifier = Modifier
                    .layoutId("bottom_card")
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 80.dp,
                            topEnd = 80.dp
                        )
                    )
                    .background(cardColor)
            )
            // A 200dp circle: clip cuts the content to a circle, and the 10dp border ring is drawn
            // with the same CircleShape around the cardColor fill.
            Box(
                modifier = Modifier
                    .layoutId("center_box")
                    .size(200.dp)
                    .clip(CircleShape)
                    .border(10.dp, borderColor, CircleShape)
                    .background(cardColor),
                contentAlignment = Alignment.Center
            ) {
                // Only the hand_shake drawable is sized 200dp, the full width of the circle; any
                // other resource is 100dp. The 10dp padding lies outside that size.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = "EMOJI",
                    modifier = Modifier.padding(10.dp).size(if (imageRes == R.drawable.hand_shake) 200.dp else 100.dp)
                )
            }


            Text(
                modifier = Modifier
                    .layoutId("result_text")
                    .padding(10.dp)
                    .align(Alignment.BottomCenter),
                text = resultTextValue,
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = RalewayFontFamily
            )

            // Modifier order sets the hit area: the outer 16dp padding is not clickable, clip and
            // clickable apply to the 70dp circle, and the inner 8dp padding insets the
            // white-tinted icon.
            Image(
                painter = painterResource(id = R.drawable.ic_round_chevron_left_24),
                contentDescription = "Go Back",
                modifier = Modifier
                    .layoutId("back_button")
                    .padding(16.dp)
                    .align(Alignment.CenterStart)
                    .clip(CircleShape)
                    .clickable(onClick = onBackClick)
                    .background(borderColor)
                    .size(70.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )

            // Laid out the same way as the back button but triggers onRetryClick; the two share
            // borderColor as their fill.
            Image(
                painter = painterResource(id = R.drawable.ic_round_refresh_24),
                contentDescription = "Restart",
                modifier = Modifier
                    .layoutId("retry_button")
                    .padding(16.dp)
                    .align(Alignment.CenterEnd)
                    .clip(CircleShape)
                    .clickable(onClick = onRetryClick)
                    .background(borderColor)
                    .size(70.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )
        }
    }
}

/**
 * Draws the result screen with both players' cards and Lottie animations. playerOneScore,
 * playerTwoScore and showWinner have defaults, so a caller can leave out the score entirely.
 */
@Composable
fun SetupResultUI(
    playerOneName: String,
    playerTwoName: String,
    playerOneScore: Int = 0,
    playerTwoScore: Int = 0,
    gamePiece: GamePiece,
    animationType: Int,
    isGameDraw: Boolean,
    showWinner: Boolean = false,
    patternColor: Color,
    cardColor: Color,
    buttonColor: Color,
    patternTint: Color,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    val constraints = ConstraintSet {
        val topCard = createRefFor("top_card")
        val bottomCard = createRefFor("bottom_card")
        val backButton = createRefFor("back_button")
        val retryButton = createRefFor("retry_button")
        val centerBox = createRefFor("center_box")

        val animationRef = createRefFor("win_anim")
        val playerOneCard = createRefFor("player_one_card")
        val playerTwoCard = createRefFor("player_two_card")
        val scoreRef = createRefFor("player_wins")
        val textRef = createRefFor("result_text")

        constrain(topCard, ConstrainToParentTopCenter)
        constrain(bottomCard, ConstrainToParentBottomCenter)
        constrain(backButton, ConstrainBelowReferenceFull(topCard))
        constrain(retryButton, ConstrainAboveReferenceFull(bottomCard))
        // The centre animation is bounded by player one's card and the retry button, not by the
        // bands, so its space shrinks if the cards grow.
        constrain(centerBox, ConstrainBetweenReferences(playerOneCard, retryButton))
        constrain(playerOneCard, ConstrainStartBelowReference(backButton))

        // The score constraint is added only when showWinner is true, matching the score Text
        // further down that is emitted under the same condition; both conditions must change
        // together.
        if (showWinner)
            constrain(scoreRef, ConstrainFullWidthBelowReference(playerOneCard))

        constrain(playerTwoCard, ConstrainEndAndTop(backButton))

        // Only animationType 1 anchors the win animation to player one's card; any other value,
        // such as 0 or 2, anchors it to player two's card.
        constrain(
            animationRef,
            if (animationType == 1)
                ConstrainStartAndTop(playerOneCard)
            else
                ConstrainToReference(playerTwoCard)
        )

        constrain(textRef, ConstrainBelowReference(centerBox))
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Applies the same 0.25 alpha to the pattern tint as the other screen, here over
        // patternColor.
        SetPatternBackground(R.drawable.circle_bg_pattern, patternColor, patternTint.copy(alpha = 0.25f))
        ConstraintLayout(
            constraintSet = constraints,
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .layoutId("top_card")
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 80.dp,
                            bottomStart = 80.dp
                        )
                    )
                    .background(cardColor)
            )

            if (showWinner)
                // With scores 3 and 1 this shows "3 : 1" in a fixed 100dp pill; clip and border
                // use the same 20dp radius so the outline follows the clipped edge.
                Text(
                    text = "$playerOneScore : $playerTwoScore",
                    modifier = Modifier
                        .layoutId("player_wins")
                        .width(100.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .border(1.dp, AppColors.ScoreBorder, RoundedCornerShape(20.dp))
                        .background(Color.White)
                        .padding(horizontal = 0.dp, vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    color = AppColors.ScoreText,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = RalewayFontFamily
                )

            Box(
                modifier = Modifier
                    .layoutId("bottom_card")
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 80.dp,
                            topEnd = 80.dp
                        )
                    )
                    .background(cardColor)
            )

            Image(
                painter = painterResource(id = R.drawable.ic_round_chevron_left_24),
                contentDescription = "Go Back",
                modifier = Modifier
                    .layoutId("back_button")
                    .padding(16.dp)
                    .align(Alignment.CenterStart)
                    .clip(CircleShape)
                    .clickable(onClick = onBackClick)
                    .background(buttonColor)
                    .size(70.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )

            Image(
                painter = painterResource(id = R.drawable.ic_round_refresh_24),
                contentDescription = "Restart",
                modifier = Modifier
                    .layoutId("retry_button")
                    .padding(16.dp)
                    .align(Alignment.CenterEnd)
                    .clip(CircleShape)
                    .clickable(onClick = onRetryClick)
                    .background(buttonColor)
                    .size(70.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.White),
            )

            // This box has no size modifier, so its size comes only from the constraints, and the
            // Lottie content's fillMaxSize fills whatever space they leave.
            Box(
                modifier = Modifier
                    .layoutId("center_box")
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A draw plays the shake_hands animation. Otherwise the
                // game_finish animation plays.
                AnimateLottie(
                    modifier = Modifier.fillMaxSize(),
                    rawRes = if (isGameDraw) R.raw.shake_hands else R.raw.game_finish
                )
            }

            // Player one's card takes player1Piece and player two's card takes player2Piece from
            // the same GamePiece; both pass the same colour and the same true flag.
            PlayerCard(
                modifier = Modifier.layoutId("player_one_card"),
                piece = gamePiece.player1Piece,
                playerOneName,
                cardColor,
                true
            )

            PlayerCard(
                modifier = Modifier.layoutId("player_two_card"),
                piece = gamePiece.player2Piece,
                playerTwoName,
                cardColor,
                true
            )

            // The box keeps its fixed 80dp size whether or not the animation inside is visible, so
            // the anchoring chosen by animationType still has a stable target. AnimatedVisibility
            // animates the content in or out when isGameDraw changes during recomposition.
            Box(
                modifier = Modifier
                    .layoutId("win_anim")
                    .size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                // The congrats content is shown only when the game is not a draw, which is the
                // opposite of the shake_hands choice above.
                AnimatedVisibility(
                    visible = !isGameDraw,
                    content = GameResultSingletons.congratsAnimationContent
                )
            }
        }
    }
}
