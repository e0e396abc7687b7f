/*
 * Renders a labelled single-line text field for a player's name, with the player's piece image in
 * front and a clear button that appears while text is present. Every edit passes through a length
 * filter before it reaches the caller's onValueChange, so the caller owns the text state and this
 * function only displays it. The isDone flag picks the keyboard action, so a column of these
 * fields can step focus downward and then dismiss focus on the last one.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun PlayerTextField(
    modifier: Modifier = Modifier,
    labelName: String,
    hintName: String,
    value: String,
    pieceRes: Int,
    isDone: Boolean = false,
    onValueChange: (String) -> Unit,
    onCancelClick: () -> Unit
) {

    val focusManager = LocalFocusManager.current

    // Done clears focus and Next moves focus down, matching the keyboardActions handlers below, so
    // only the last field in a form should pass isDone as true.
    val imeAction = if (isDone) ImeAction.Done else ImeAction.Next
    Column(
        modifier = modifier
    ) {

        Text(
            text = labelName,
            modifier = Modifier.padding(vertical = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.SenFontFamily
        )


        // Keyed on onValueChange, so a new callback from the caller rebuilds the filter instead of
        // leaving a stale one in use. An edit that would make the text longer than 10 characters
        // is dropped whole, not cut short: pasting 12 characters into an empty field leaves it
        // empty.
        val onLimitedValueChange = remember(10, onValueChange) {
            { newText: String ->
                if (newText.length <= 10) {
                    onValueChange(newText)
                }
            }
        }

        // The displayed text always comes from value, so the field only changes on screen after
        // the caller stores the filtered text and recomposes.
        OutlinedTextField(
            value = value, onValueChange = onLimitedValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            placeholder = {Text(text = hintName, color = Color.LightGray, fontSize = 16.sp)},
            leadingIcon = {
                Image(painter = painterResource(id = pieceRes), contentDescription = "Player Piece",
                    modifier = Modifier.size(30.dp))
            },
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // The button shows only while value is non-empty, and clearing is left to
                    // onCancelClick because this function keeps no text of its own.
                    IconButton(onClick = onCancelClick){
                        ComposableSingletons.closeIcon(currentComposer, 0)
                    }
                }},
            textStyle = TextStyle(color = AppColors.fieldTextColor,
                fontSize = 16.sp),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = {
                    // Clear focus
                    focusManager.clearFocus()
                },
                onNext = {
                    // Move focus down
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(10.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = AppColors.FieldContainer,
                focusedIndicatorColor = AppColors.FieldIndicator,
                unfocusedIndicatorColor = AppColors.FieldIndicator
            )
        )
    }
}
