/*
 * Zero-argument callback that binds a fixed index to a one-argument Integer function, turning an
 * index-taking handler into a plain click action.
 */
package ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvokeIndexAction extends Lambda implements Function0 {
    public final Function1<Integer, Unit> $onIndex;
    public final int $index;

    public InvokeIndexAction(Function1<? super Integer, Unit> function1, int i) {
        super(0);
        this.$onIndex = (Function1) function1;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        // Boxes the stored index on each call; with index 4, for example, onIndex receives Integer
        // 4.
        this.$onIndex.invoke(Integer.valueOf(this.$index));
        return Unit.INSTANCE;
    }
}
