/*
 * Text-change callback that copies each incoming non-null string into the captured String
 * MutableState, so the field shows exactly what was typed.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTextAction extends Lambda implements Function1 {
    public final MutableState<String> $textState;

    public SetTextAction(MutableState<String> mutableState) {
        super(1);
        this.$textState = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        String text = (String) it;
        // A null argument is rejected here, before the state is touched.
        Intrinsics.checkNotNullParameter(text, "it");
        this.$textState.setValue(text);
        return Unit.INSTANCE;
    }
}
