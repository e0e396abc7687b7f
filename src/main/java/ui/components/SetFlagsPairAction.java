/*
 * Zero-argument callback that calls onChange(true) and then onBothChange(false, true), the mirror
 * of InvokeFalseCallbacks, which sends false to both.
 */
package ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SetFlagsPairAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> $onChange;
    public final Function2<Boolean, Boolean, Unit> $onBothChange;

    public SetFlagsPairAction(Function1<? super Boolean, Unit> function1, Function2<? super Boolean, ? super Boolean, Unit> function2) {
        super(0);
        this.$onChange = (Function1) function1;
        this.$onBothChange = (Function2) function2;
    }

    /**
     * Both listeners run in a fixed order on every call, and an exception in onChange stops
     * onBothChange from running.
     */
    @Override
    public final Object invoke() {
        this.$onChange.invoke(Boolean.TRUE);
        this.$onBothChange.invoke(Boolean.FALSE, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
