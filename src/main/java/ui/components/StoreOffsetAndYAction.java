/*
 * Callback that saves an Offset's packed long into a shared Ref.LongRef and also publishes its y
 * coordinate as a Float state.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StoreOffsetAndYAction extends Lambda implements Function1 {
    public final Ref.LongRef $offsetRef;
    public final MutableState<Float> $yState;

    public StoreOffsetAndYAction(Ref.LongRef longRef, MutableState<Float> yState) {
        super(1);
        this.$offsetRef = longRef;
        this.$yState = yState;
    }

    @Override
    public final Object invoke(Object obj) {
        long packedOffset = ((Offset) obj).getPackedValue();
        this.$offsetRef.element = packedOffset;
        // The packed long keeps x in the high 32 bits and y in the low 32, so the int cast keeps
        // y's float bits. For Offset(10f, 24f), yState becomes 24.0.
        this.$yState.setValue(Float.valueOf(Float.intBitsToFloat((int) packedOffset)));
        return Unit.INSTANCE;
    }
}
