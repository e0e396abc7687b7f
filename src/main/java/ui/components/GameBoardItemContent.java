/*
 * Item content for a lazy grid that draws one board cell per index. Given the grid scope, an item
 * index, the Composer and changed flags, it looks up the Player at that index and opens a movable
 * group keyed by that player. It remembers an InvokeIndexAction keyed by onClick and index, then
 * calls BoardItem with the captured isActive, playerToChoice and blockInteraction values plus a
 * remapped copy of the captured dirty flags.
 */
package ui.components;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.ixletec.tictactoe.game.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.GamePiece;

import java.util.List;

public final class GameBoardItemContent extends Lambda implements Function4 {
    public final List<Player> $players;
    public final boolean $isActive;
    public final GamePiece $playerToChoice;
    public final boolean $blockInteraction;
    public final Function1<Integer, Unit> $onClick;
    /**
     * Packed change flags from the enclosing composable, reused for BoardItem after its bits are
     * moved into new positions.
     */
    public final int $$dirty;

    public GameBoardItemContent(List<? extends Player> list, boolean isActive, GamePiece gamePiece, boolean blockInteraction, Function1<? super Integer, Unit> function1, int dirty) {
        super(4);
        this.$players = (List<Player>) list;
        this.$isActive = isActive;
        this.$playerToChoice = gamePiece;
        this.$blockInteraction = blockInteraction;
        this.$onClick = (Function1) function1;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope scope = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        // Record whether the index argument changed unless the caller already did
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags read exactly 144, which includes the unchanged-index
        // value 16, and the composer allows skipping; a changed index always redraws.
        if ((changed & 721) != 144 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1591282428, changed, -1, "com.ixletec.tictactoe.common.components.GameBoard.<anonymous>.<anonymous>.<anonymous> (BoardItem.kt:64)");
            }
            // Throws IndexOutOfBoundsException when index is not below players.size(), so the
            // grid's item count has to match the list.
            Player player = this.$players.get(index);
            // Keying the group by the player object lets the cell's composition state follow that
            // player when list positions shift.
            composer.startMovableGroup(660990722, player);
            Function1<Integer, Unit> onClick = this.$onClick;
            Integer boxedIndex = index;
            // The callback is rebuilt only when onClick or the index differs from the remembered
            // keys; otherwise the stored instance is reused, so BoardItem sees a stable function.
            composer.startReplaceableGroup(511388516);
            boolean invalid = composer.changed(onClick) | composer.changed(boxedIndex);
            Object clickAction = composer.rememberedValue();
            if (invalid || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new InvokeIndexAction(onClick, index);
                composer.updateRememberedValue(clickAction);
            }
            composer.endReplaceableGroup();
            int dirty = this.$$dirty;
            // Remaps flag bits. dirty & 14 keeps bits 1 to 3, (dirty >> 6) & 112 moves bits 10 to
            // 12 down to bits 4 to 6, and (dirty >> 3) & 7168 moves bits 13 to 15 down to bits 10
            // to 12. For example, a set bit 13 arrives at bit 10.
            BoardItemKt.BoardItem(this.$isActive, this.$playerToChoice, player, this.$blockInteraction, (Function0) clickAction, composer, dirty & 14 | dirty >> 6 & 112 | dirty >> 3 & 7168);
            composer.endMovableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
