@file:JvmName("ComposeInterop")

package ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Java-callable forms of Compose calls whose JVM names are mangled (value-class parameters).

/** `Modifier.height(dp.dp)`, for the Java item contents that put a spacer above a row. */
fun spacerHeight(dp: Int): Modifier = Modifier.height(dp.dp)

/** The outlined Close icon with no content description (the text fields' clear button). */
@Composable
fun CloseIcon() = Icon(Icons.Outlined.Close, null)
