package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.GameMode;

import java.util.Locale;

/**
 * Composable content lambda for one dropdown entry, rendering the captured GameMode's label in
 * upper case through DropDownInterop.MenuText.
 */
public final class DifficultyItemContent extends Lambda implements Function2 {
    /**
     * Mode whose label this entry shows; fixed at construction, so each entry needs its own
     * instance.
     */
    public final GameMode $difficulty;

    public DifficultyItemContent(GameMode difficulty) {
        super(2);
        this.$difficulty = difficulty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Redraws unless the flags say nothing changed and the composer allows skipping; in that
        // case the previous output is kept through skipToGroupEnd.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(654275922, changed, -1, "com.ixletec.tictactoe.common.components.DifficultyOptionDropDown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownComponents.kt:116)");
            }
            // Locale.ROOT keeps the result the same on every device; under a Turkish locale, for
            // example, a lowercase i would otherwise become a dotted capital I.
            String string = this.$difficulty.label.toUpperCase(Locale.ROOT);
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
