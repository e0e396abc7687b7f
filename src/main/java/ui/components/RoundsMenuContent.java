/*
 * Content lambda for a dropdown menu that lists round-count options. For each captured integer it
 * builds a label composable from RoundLabelContent and a remembered SelectOptionAction, then emits
 * a DropdownMenuItem. Selecting an item writes the count into selectedState, calls onSelect and
 * closes the menu through expandedState.
 */
package ui.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class RoundsMenuContent extends Lambda implements Function3 {
    public final List<Integer> $options;
    public final MutableState<Integer> $selectedState;
    public final Function1<Integer, Unit> $onSelect;
    /**
     * Flag that controls whether the menu is open; it is handed to every SelectOptionAction so a
     * selection can close the menu.
     */
    public final MutableState<Boolean> $expandedState;

    public RoundsMenuContent(MutableState selectedState, MutableState expandedState, List options, Function1 onSelect) {
        super(3);
        this.$options = options;
        this.$selectedState = selectedState;
        this.$onSelect = onSelect;
        this.$expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$DropdownMenu");
        // Redraws unless the masked flags equal 16 and the composer is skipping.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1938125128, changed, -1, "com.ixletec.tictactoe.common.components.TotalRoundsOptionDropDown.<anonymous>.<anonymous> (DropDownComponents.kt:194)");
            }
            Iterable<Integer> options = this.$options;
            MutableState<Integer> selectedState = this.$selectedState;
            Function1<Integer, Unit> onSelect = this.$onSelect;
            MutableState<Boolean> expandedState = this.$expandedState;
            // Items appear in the iteration order of options, and an empty list produces a menu
            // with no items.
            for (Number number : options) {
                int rounds = number.intValue();
                // Wraps the label for this rounds value in a composable lambda so it can be passed
                // as the item's text slot.
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(composer, 1986107808, true, new RoundLabelContent(rounds));
                // The remembered action is tied to all four values, so a new state object, rounds
                // value, callback or expanded flag forces a new action.
                Object[] keys = new Object[]{selectedState, Integer.valueOf(rounds), onSelect, expandedState};
                composer.startReplaceableGroup(-568225417);
                boolean invalid = false;
                // Uses | so that changed is called for every key on every pass; short-circuiting
                // would skip some comparisons and leave their stored values out of date.
                for (Object key : keys) {
                    invalid |= composer.changed(key);
                }
                Object value = composer.rememberedValue();
                // Also builds the action on the first composition, when nothing has been
                // remembered yet.
                if (invalid || value == Composer.Companion.getEmpty()) {
                    value = new SelectOptionAction(selectedState, rounds, onSelect, expandedState);
                    composer.updateRememberedValue(value);
                }
                composer.endReplaceableGroup();
                // Passes null and false placeholders for the optional arguments, and the trailing
                // int marks which of them take DropdownMenuItem's defaults.
                AndroidMenu_androidKt.DropdownMenuItem((Function2) composableLambda, (Function0) value, null, null, null, false, null, null, null, composer, 6, 508);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
