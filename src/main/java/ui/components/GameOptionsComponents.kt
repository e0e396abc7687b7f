/*
 * Fills all available space with a solid background colour, then lays a drawable over it, cropped
 * to cover the whole area and tinted one colour, giving a recoloured pattern backdrop.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun SetPatternBackground(
    @DrawableRes id: Int,
    background: Color,
    tint: Color
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        // Crop scales the image until it covers both dimensions and trims the overflow. The tint
        // filter then repaints the drawable in one colour while keeping its alpha shape.
        Image(
            painter = painterResource(id),
            contentDescription = "Pattern Image",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
