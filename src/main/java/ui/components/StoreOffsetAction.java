/*
 * Callback that saves an Offset's packed long into a shared Ref.LongRef. Because the value goes
 * into a plain reference rather than state, no recomposition is triggered.
 */
package ui.components;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StoreOffsetAction extends Lambda implements Function1 {
    public final Ref.LongRef $offsetRef;

    public StoreOffsetAction(Ref.LongRef longRef) {
        super(1);
        this.$offsetRef = longRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // The packed form keeps both coordinates in one long, so a reader can rebuild the same
        // Offset later.
        this.$offsetRef.element = ((Offset) obj).getPackedValue();
        return Unit.INSTANCE;
    }
}
