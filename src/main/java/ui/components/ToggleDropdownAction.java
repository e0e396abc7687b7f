/*
 * Zero-argument callback that flips the captured boolean MutableState, turning true into false and
 * false into true.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleDropdownAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $flagState;

    public ToggleDropdownAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState<Boolean> flagState = this.$flagState;
        // Reads the current value and then writes its negation; unboxing throws
        // NullPointerException if the state holds null.
        flagState.setValue(Boolean.valueOf(!flagState.getValue().booleanValue()));
        return Unit.INSTANCE;
    }
}
