/*
 * Click action for a difficulty menu entry that records the chosen GameMode in two pieces of
 * state, tells the listener and closes the menu.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.GameMode;

public final class SelectDifficultyAction extends Lambda implements Function0 {
    public final MutableState<GameMode> $selectedDifficultyState;
    public final GameMode $difficulty;
    public final Function1<GameMode, Unit> $onSelect;
    public final MutableState<String> $textState;
    public final MutableState<Boolean> $expandedState;

    public SelectDifficultyAction(MutableState<GameMode> mutableState, GameMode gameMode, Function1<? super GameMode, Unit> function1, MutableState<String> mutableState2, MutableState<Boolean> mutableState3) {
        super(0);
        this.$selectedDifficultyState = mutableState;
        this.$difficulty = gameMode;
        this.$onSelect = (Function1) function1;
        this.$textState = mutableState2;
        this.$expandedState = mutableState3;
    }

    /**
     * Runs in a fixed order: it stores the mode, sets the text field to the mode's label as it is
     * (not upper-cased, unlike the menu entries), calls onSelect and finally sets the expanded
     * flag to false. If onSelect throws, the menu stays open while the two states already hold the
     * new mode.
     */
    @Override
    public final Object invoke() {
        this.$selectedDifficultyState.setValue(this.$difficulty);
        this.$textState.setValue(this.$difficulty.label);
        this.$onSelect.invoke(this.$difficulty);
        this.$expandedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
