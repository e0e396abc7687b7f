/*
 * Holds one composable lambda wrapping CloseIconContent.INSTANCE, so every caller reuses the same
 * instance rather than building one per composition.
 */
package ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-1362952014, false, CloseIconContent.INSTANCE);
}
