/*
 * Text-change callback that parses the incoming string as a base-10 int and stores it in the
 * captured Integer MutableState.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParseIntTextAction extends Lambda implements Function1 {
    public final MutableState<Integer> $intState;

    public ParseIntTextAction(MutableState<Integer> mutableState) {
        super(1);
        this.$intState = mutableState;
    }

    @Override
    public final Object invoke(Object it) {
        // Rejects a null string before parsing.
        Intrinsics.checkNotNullParameter((String) it, "it");
        // Empty, non-numeric or out-of-range text leaves the state unchanged.
        try {
            // "42" stores 42, "-7" stores -7 and "+5" stores 5, while "4a" or "3000000000" throw
            // NumberFormatException and keep the old value.
            this.$intState.setValue(Integer.valueOf(Integer.parseInt((String) it)));
        } catch (NumberFormatException e) {
        }
        return Unit.INSTANCE;
    }
}
