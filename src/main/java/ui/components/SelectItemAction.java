/*
 * Click action for a game-piece menu entry that reports the captured GamePiece, stores it as the
 * selection and closes the menu.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.GamePiece;

public final class SelectItemAction extends Lambda implements Function0 {
    public final Function1<GamePiece, Unit> $onSelect;
    public final GamePiece $item;
    public final MutableState<GamePiece> $selectedState;
    public final MutableState<Boolean> $expandedState;

    public SelectItemAction(Function1<? super GamePiece, Unit> function1, GamePiece gamePiece, MutableState<GamePiece> mutableState, MutableState<Boolean> mutableState2) {
        super(0);
        this.$onSelect = (Function1) function1;
        this.$item = gamePiece;
        this.$selectedState = mutableState;
        this.$expandedState = mutableState2;
    }

    /**
     * The listener runs before the state is updated, so during onSelect selectedState still holds
     * the previous piece. If onSelect throws, neither the selection nor the expanded flag changes.
     */
    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        this.$selectedState.setValue(this.$item);
        this.$expandedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
