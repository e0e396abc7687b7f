/*
 * Composable content lambda that shows the upper-cased label of the first GameMode in the captured
 * list through DropDownInterop.MenuText, with the usual skip check on the Composer.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.GameMode;

import java.util.List;
import java.util.Locale;

public final class DifficultyLabelContent extends Lambda implements Function2 {
    /**
     * Read fresh on each invocation, so edits to a mutable list show up on the next recomposition.
     */
    public final List<GameMode> $difficulties;

    public DifficultyLabelContent(List<? extends GameMode> list) {
        super(2);
        this.$difficulties = (List<GameMode>) list;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips when the flags report no change and the composer is skipping; otherwise the label
        // is computed and drawn.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-7769777, changed, -1, "com.ixletec.tictactoe.common.components.DifficultyOptionDropDown.<anonymous>.<anonymous> (DropDownComponents.kt:85)");
            }
            // first throws NoSuchElementException when the list is empty, so the list must hold at
            // least one mode. Whatever else it holds, only element zero's label is shown, and
            // Locale.ROOT keeps the upper-casing the same on every device.
            String string = kotlin.collections.CollectionsKt.first(this.$difficulties).label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            DropDownInterop.MenuText(string, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
