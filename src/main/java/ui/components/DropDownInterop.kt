@file:JvmName("DropDownInterop")

package ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

// Java-callable forms of the Compose calls the drop-down's Java contents make under mangled names.

/** A menu text label. */
@Composable
fun MenuText(text: String) = Text(text)

/** The node's measured size as a (boxed) Size. */
fun measuredSize(coordinates: LayoutCoordinates): Any = coordinates.size.toSize()
