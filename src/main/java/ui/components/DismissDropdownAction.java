/*
 * Zero-argument callback that sets the captured boolean MutableState to false when invoked,
 * returning Unit.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDropdownAction extends Lambda implements Function0 {
    /**
     * The same MutableState object the owner reads, so setting it to false is seen by everything
     * that observes it.
     */
    public final MutableState<Boolean> $flagState;

    public DismissDropdownAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
