/*
 * Zero-argument callback that writes the negation of DropDownComponentsKt.isGamePieceMenuExpanded,
 * evaluated on the captured state, back into that same boolean state.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlagViaHelper extends Lambda implements Function0 {
    public final MutableState<Boolean> $flagState;

    public ToggleFlagViaHelper(MutableState<Boolean> mutableState) {
        super(0);
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> flagState = this.$flagState;
        // The value is read through the helper rather than getValue, so the toggle flips whatever
        // the helper reports at the moment of the call.
        flagState.setValue(Boolean.valueOf(!DropDownComponentsKt.isGamePieceMenuExpanded(flagState)));
        return Unit.INSTANCE;
    }
}
