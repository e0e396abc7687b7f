package app.singleplayer.screen;

import androidx.compose.runtime.MutableState;

/* compiled from: SinglePlayerGameScreen.kt */
public final class MarkTrueAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The shared exit-dialog flag this action sets; readers of the same MutableState see the change.
     */
    public final MutableState<Boolean> $showExitDialog;

    public MarkTrueAction(MutableState<Boolean> mutableState) {
        super(0);
        this.$showExitDialog = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Only ever sets true; this action never collapses.
        this.$showExitDialog.setValue(true);
        return kotlin.Unit.INSTANCE;
    }
}
