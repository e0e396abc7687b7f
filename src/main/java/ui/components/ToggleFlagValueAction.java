/*
 * Zero-argument callback that inverts the captured boolean MutableState each time it runs.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleFlagValueAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $flagState;

    public ToggleFlagValueAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> flagState = this.$flagState;
        // A value of false becomes true, and true becomes false; the value is unboxed first, so a
        // null state value throws NullPointerException.
        flagState.setValue(Boolean.valueOf(!flagState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
