/*
 * Sets the held Boolean state to true when invoked; nothing here sets it back to false.
 */
package app.multiplayer.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Sets isVisible to true. */
public final class SetFlagTrueAction extends Lambda implements Function0 {
    /**
     * The state is shared with the caller: StickyHeaderContent passes its show-dialog state here.
     */
    public final MutableState<Boolean> isVisible;

    public SetFlagTrueAction(MutableState<Boolean> mutableState) {
        super(0);
        this.isVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        this.isVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
