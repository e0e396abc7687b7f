/*
 * Holds one Shapes instance with Material's default corner sizes.
 */
package app.theme

import androidx.compose.material.Shapes

object AppShapes {
    val shapes = Shapes()
}
