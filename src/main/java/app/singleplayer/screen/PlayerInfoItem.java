/*
 * Composable body for the player-info row of the single-player game screen. After a spacer, it
 * draws a PlayerRow from the captured mode, piece, both names and player. All five values are
 * fixed when the instance is built, so showing other names or another player needs a new instance.
 */
package app.singleplayer.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.ixletec.tictactoe.game.Player;

import kotlin.jvm.functions.Function3;

import model.GameMode;

import model.GamePiece;

import ui.components.ComposeInterop;
import ui.components.GameScreenComponentsKt;

/* compiled from: SinglePlayerGameScreen.kt */
public final class PlayerInfoItem extends kotlin.jvm.internal.Lambda implements Function3 {
    public final GamePiece $gamePiece;
    public final String $firstName;
    public final GameMode $mode;
    public final Player $player;
    public final String $secondName;

    /**
     * The two names are kept as given, with no null or empty check, and reach PlayerRow in the
     * same first-then-second order.
     */
    public PlayerInfoItem(GameMode gameMode, GamePiece gamePiece, String firstName, String secondName, Player player) {
        super(3);
        this.$mode = gameMode;
        this.$gamePiece = gamePiece;
        this.$firstName = firstName;
        this.$secondName = secondName;
        this.$player = player;
    }

    @Override // functions.Function3
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked change flags equal 16 and the composer reports that it may skip, nothing
        // is drawn again and the earlier row stays.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2116806862, changed, -1, "com.ixletec.tictactoe.features.single_player.presentation.screen.SinglePlayerGameScreen.<anonymous>.<anonymous>.<anonymous> (SinglePlayerGameScreen.kt:116)");
        }
        SpacerKt.Spacer(ComposeInterop.spacerHeight(10), composer, 6);
        // PlayerRow gets the captured values in constructor order: mode, piece, first name, second
        // name, player.
        GameScreenComponentsKt.PlayerRow(this.$mode, this.$gamePiece, this.$firstName, this.$secondName, this.$player, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
