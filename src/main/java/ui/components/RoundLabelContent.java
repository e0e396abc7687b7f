/*
 * Renders one option in the rounds menu as a text label showing its round count, through the
 * Java-callable MenuText.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Label of one round option in the rounds menu: the round count as text.
 */
public final class RoundLabelContent extends Lambda implements Function2 {
    public final int $rounds;

    public RoundLabelContent(int rounds) {
        super(2);
        this.$rounds = rounds;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The label is drawn unless the changed flags report no change and the composer is
        // skipping; in that case the existing group is kept.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            DropDownInterop.MenuText(String.valueOf(this.$rounds), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
