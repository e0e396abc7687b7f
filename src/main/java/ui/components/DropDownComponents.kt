/*
 * Builds three game-setup pickers for a Compose screen: difficulty, player piece and number of
 * rounds. Each picker remembers an open flag, a selected value and the measured size of its
 * read-only field. The open flag chooses the arrow icon and drives a DropdownMenu drawn under the
 * field. Tapping an option stores it, passes it to the caller's callback and closes the menu. Each
 * selection starts at the first entry of its option list, and that default is never sent through
 * the callback, so callers only hear about choices the user makes.
 */
package ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import model.GameMode
import model.GamePiece
import app.theme.AppColors
import app.theme.AppTypography
import com.ixletec.tictactoe.R

/**
 * Offers Easy, Hard and Impossible. onGameModeSelect fires only when a menu item is tapped, so a
 * caller that never receives a call should treat Easy as the current mode.
 */
@Composable
fun DifficultyOptionDropDown(
    modifier: Modifier = Modifier,
    onGameModeSelect: (GameMode) -> Unit
) {
    // Remembered so the open state survives recomposition. Both the arrow icon and the menu's
    // expanded parameter read this one flag, so they cannot disagree.
    val isExpanded = remember { mutableStateOf(false) }
    val defaultDifficulty = GameMode.Easy
    val difficulties = listOf(
        defaultDifficulty,
        GameMode.Hard,
        GameMode.Impossible
    )

    val selectedDifficulty = mutableStateOf<GameMode>(defaultDifficulty)
    // The label has its own remembered state, and the field shows it uppercased: a label Hard
    // would appear as HARD. Menu taps update the label and the selected mode together.
    val selectedDifficultyLabel = remember {
        mutableStateOf(selectedDifficulty.value.label)
    }
    // Holds the field's size in pixels from the last layout pass. It stays at Size.Zero until the
    // field has been measured, and until then the menu width works out to 0 dp.
    val difficultyDropDownSize = remember { mutableStateOf(Size.Zero) }

    // Recomputed on every recomposition, so the arrow points up while the menu is open and down
    // while it is closed.
    val icon = when (isExpanded.value) {
        true -> {
            Icons.Filled.KeyboardArrowUp
        }
        false -> {
            Icons.Filled.KeyboardArrowDown
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Difficulty",
            modifier = Modifier
                .padding(vertical = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.SenFontFamily,
        )
        // readOnly keeps the keyboard from editing the text, so in practice the label changes only
        // through a menu item's onClick.
        OutlinedTextField(
            value = selectedDifficultyLabel.value.uppercase(),
            onValueChange = { label -> selectedDifficultyLabel.value = label },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinate ->
                    difficultyDropDownSize.value = coordinate.size.toSize()
                }
                .clickable(
                    enabled = false,
                    onClick = {

                    }
                ),

            shape = RoundedCornerShape(10.dp),
            readOnly = true,
            placeholder = { Text(text = difficulties.first().label) },
            // icon
            trailingIcon = {
                DifficultyIconContent(
                    expanded = isExpanded,
                    icon = icon
                )()
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = AppColors.FieldContainer,
                focusedIndicatorColor = AppColors.FieldIndicator,
                unfocusedIndicatorColor = AppColors.FieldIndicator
            )
        )
        // The measured pixel width is converted to dp with the current density so the menu lines
        // up with the field; for example, 1080 px at density 2.75 gives about 392.7 dp.
        // onDismissRequest (a tap outside the menu or back) only closes the menu and leaves the
        // selection unchanged.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
            },
            modifier = Modifier
                .background(AppColors.FieldContainer)
                .width(with(LocalDensity.current) { difficultyDropDownSize.value.width.toDp() })
        ) {
            // Each tap stores the choice, updates the shown label, tells the caller and then
            // closes the menu, in that order.
            difficulties.forEach { difficulty ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = difficulty.label
                        )
                    },
                    onClick = {
                        selectedDifficulty.value = difficulty
                        selectedDifficultyLabel.value = difficulty.label
                        onGameModeSelect(difficulty)
                        isExpanded.value = false
                    }
                )
            }
        }
    }

}


/**
 * Uses the same open flag, selection and measured-width pattern for Player1, Player2 and Random.
 * The current choice is shown as an image rather than as text.
 */
@Composable
fun GamePieceOptionDropDown(
    modifier: Modifier = Modifier,
    onGamePieceSelect: (GamePiece) -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }

    val defaultGamePiece = GamePiece.Player1
    val pieces = listOf(
        defaultGamePiece,
        GamePiece.Player2,
        GamePiece.Random
    )
    // Remembered selection that keys the animated placeholder. onGamePieceSelect only reports a
    // change after a tap, not the Player1 default.
    val selectedPiece = remember { mutableStateOf<GamePiece>(defaultGamePiece) }
    // Stays at Size.Zero until layout, so the menu width is 0 dp until the field has been
    // measured.
    val pieceDropDownSize = remember { mutableStateOf(Size.Zero) }
    val icon = when (isExpanded.value) {
        true -> {
            Icons.Filled.KeyboardArrowUp
        }
        false -> {
            Icons.Filled.KeyboardArrowDown
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = "Piece",
            fontFamily = AppTypography.SenFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(vertical = 10.dp)
        )
        // The value is always empty, so the field keeps showing its placeholder, and the
        // placeholder is where the selected piece's image is drawn. onValueChange ignores any
        // input.
        OutlinedTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinate ->
                    pieceDropDownSize.value = coordinate.size.toSize()
                },
            shape = RoundedCornerShape(10.dp),
            readOnly = true,

            placeholder = {
                AnimatedContent(
                    targetState = selectedPiece.value,
                    transitionSpec = {
                        slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
                    }
                ) { gamePiece ->

                    val icon = when (gamePiece) {
                        is GamePiece.Player1 -> {
                            // Maps each piece to a drawable: cross for Player1, zero for Player2
                            // and shuffle for Random. The menu items repeat the same mapping, so
                            // any change has to be made in both places to keep them in sync.
                            R.drawable.ic_cross
                        }
                        is GamePiece.Player2 -> {
                            R.drawable.ic_zero
                        }
                        is GamePiece.Random -> {
                            R.drawable.ic_shuffle
                        }
                    }
                    // The image sits inside AnimatedContent keyed on selectedPiece. When the piece
                    // changes, the new image slides in from one full content height below, while
                    // the old one slides up and out by its own height.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "player's piece",
                        modifier = Modifier.size(40.dp)
                    )
                }
            },

            // icon
            trailingIcon = {
                SelectPieceIcon(
                    expanded = isExpanded,
                    icon = icon
                )()
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = AppColors.FieldContainer,
                focusedIndicatorColor = AppColors.FieldIndicator,
                unfocusedIndicatorColor = AppColors.FieldIndicator
            )
        )
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
            },
            modifier = Modifier
                .background(AppColors.FieldContainer)
                .width(with(LocalDensity.current) { pieceDropDownSize.value.width.toDp() })
        ) {
            // Each item shows the same icon as the field, plus its label. A tap stores the piece,
            // calls onGamePieceSelect and closes the menu.
            pieces.forEach { gamePiece ->
                DropdownMenuItem(
                    leadingIcon = {
                        val icon = when (gamePiece) {
                            is GamePiece.Player1 -> {
                                // Must stay the same as the placeholder's mapping so that the icon
                                // in the menu matches the icon shown in the field after selection.
                                R.drawable.ic_cross
                            }
                            is GamePiece.Player2 -> {
                                R.drawable.ic_zero
                            }
                            is GamePiece.Random -> {
                                R.drawable.ic_shuffle
                            }
                        }
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = "player's piece",
                            modifier = Modifier.size(40.dp)
                        )
                    },
                    text = {
                        Text(
                            text = gamePiece.label
                        )
                    },
                    onClick = {
                        selectedPiece.value = gamePiece
                        onGamePieceSelect(gamePiece)
                        isExpanded.value = false
                    }
                )

            }
        }
    }
}

/**
 * Offers 2, 3, 5, 7 and 10 rounds and passes the chosen Int to onTotalRoundSelect. The starting
 * value of 2 is not reported to the caller.
 */
@Composable
fun TotalRoundsOptionDropDown(
    modifier: Modifier = Modifier,
    onTotalRoundSelect: (Int) -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }
    val totalRounds = listOf(
        2, 3, 5, 7, 10
    )

    // Matches totalRounds.first(), which the placeholder also shows, so the field and its
    // placeholder agree before any choice is made.
    val defaultTotalRound = 2
    val selectedTotalRound = remember { mutableStateOf(defaultTotalRound) }
    // Pixel size from the last layout pass. The menu width is derived from it and is 0 dp until
    // the field has been measured.
    val totalRoundsDropDownSize = remember { mutableStateOf(Size.Zero) }
    val icon = when (isExpanded.value) {
        true -> {
            Icons.Filled.KeyboardArrowUp
        }
        false -> {
            Icons.Filled.KeyboardArrowDown
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Total Rounds",
            modifier = Modifier
                .padding(vertical = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.SenFontFamily,
        )
        // Non-numeric text is dropped: "7" sets 7, while "x" or an empty string parses to null and
        // leaves the value unchanged. Because the field is read-only, the rounds normally change
        // only through menu taps.
        OutlinedTextField(
            value = selectedTotalRound.value.toString(),
            onValueChange = { value ->
                value.toIntOrNull()?.let { selectedTotalRound.value = it }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinate ->
                    totalRoundsDropDownSize.value = coordinate.size.toSize()
                }
                .clickable(
                    enabled = false,
                    onClick = { }
                ),

            shape = RoundedCornerShape(10.dp),
            readOnly = true,

            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),

            placeholder = {
                Text(
                    text = totalRounds.first().toString()
                )
            },
            // icon
            trailingIcon = {
                AnimatedContent(
                    targetState = icon,
                    transitionSpec = {
                        slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
                    }
                ) { shownIcon ->
                    IconButton(onClick = {
                        isExpanded.value = !isExpanded.value
                    }) {
                        // Each tap of the IconButton flips the flag, so one button both opens and
                        // closes the menu. The AnimatedContent keyed on the icon slides the arrow
                        // swap the same way the piece image slides.
                        Icon(
                            imageVector = shownIcon,
                            contentDescription = "close dropdown menu",
                            tint = Color.Black
                        )
                    }
                }
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = AppColors.FieldContainer,
                focusedIndicatorColor = AppColors.FieldIndicator,
                unfocusedIndicatorColor = AppColors.FieldIndicator
            )
        )
        // Takes the field's measured width converted to dp, so the list is exactly as wide as the
        // field. A dismiss only closes the menu.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = {
                isExpanded.value = false
            },
            modifier = Modifier
                .background(AppColors.FieldContainer)
                .width(with(LocalDensity.current) { totalRoundsDropDownSize.value.width.toDp() })
        ) {
            // A tap stores the count, reports it to the caller and closes the menu. The field then
            // shows the new count as text.
            totalRounds.forEach { total ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = total.toString()
                        )
                    },
                    onClick = {
                        selectedTotalRound.value = total
                        onTotalRoundSelect(total)
                        isExpanded.value = false
                    }
                )
            }
        }
    }

}

/** Whether the piece menu is open; the piece icon's toggle reads the flag through this. */
fun isGamePieceMenuExpanded(expanded: MutableState<Boolean>) = expanded.value
