/*
 * Composable content lambda taking the Composer and the changed-flags int, which draws the close
 * icon through ComposeInterop unless recomposition lets it skip. One shared instance lives in
 * INSTANCE, so no per-call allocation is needed.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CloseIconContent extends Lambda implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    public CloseIconContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the flag bits report nothing changed and the composer is currently skipping,
        // skipToGroupEnd bypasses the body; any other combination draws the icon.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1362952014, changed, -1, "com.ixletec.tictactoe.common.components.ComposableSingletons$TextFieldComponentsKt.lambda-1.<anonymous> (TextFieldComponents.kt:82)");
            }
            // Passes 0 as the icon's own changed flags.
            ComposeInterop.CloseIcon(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
