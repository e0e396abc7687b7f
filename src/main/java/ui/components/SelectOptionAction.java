/*
 * Click action for one integer menu option that stores the value, reports it and then closes the
 * menu.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectOptionAction extends Lambda implements Function0 {
    public final MutableState<Integer> $intState;
    public final int $value;
    public final Function1<Integer, Unit> $onSelect;
    public final MutableState<Boolean> $flagState;

    public SelectOptionAction(MutableState<Integer> mutableState, int i, Function1<? super Integer, Unit> function1, MutableState<Boolean> mutableState2) {
        super(0);
        this.$intState = mutableState;
        this.$value = i;
        this.$onSelect = (Function1) function1;
        this.$flagState = mutableState2;
    }

    /**
     * With a value of 3, for example, intState becomes 3, onSelect receives 3 and flagState
     * becomes false. State is written before the callback, so the listener already reads the new
     * value.
     */
    @Override
    public final Object invoke() {
        this.$intState.setValue(Integer.valueOf(this.$value));
        this.$onSelect.invoke(Integer.valueOf(this.$value));
        this.$flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
