/*
 * Renders one lazy list item: a spacer from ComposeInterop.spacerHeight(10), then PlayerRow with
 * the game mode, piece, both player names and current player captured at construction. Because the
 * fields are final, new names or a new current player reach the row only through a new instance.
 */
package app.multiplayer.screen;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.ixletec.tictactoe.game.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.GameMode;
import model.GamePiece;
import ui.components.ComposeInterop;
import ui.components.GameScreenComponentsKt;

/**
 * List item showing a spacer followed by the players' information.
 */
public final class SetupItemContent extends Lambda implements Function3 {
  public final GameMode $gameMode;
  public final GamePiece $gamePiece;
  public final String $playerOneName;
  public final String $playerTwoName;
  public final Player $currentPlayer;

  public SetupItemContent(GameMode gameMode, GamePiece gamePiece, String playerOneName, String playerTwoName,
      Player player) {
    super(3);
    $gameMode = gameMode;
    $gamePiece = gamePiece;
    $playerOneName = playerOneName;
    $playerTwoName = playerTwoName;
    $currentPlayer = player;
  }

  @Override
  public final Object invoke(Object scope, Object composer, Object flags) {
    // Called by the lazy list with its scope, the composer and the boxed change flags; the flags
    // are unboxed before rendering.
    return render(((LazyItemScope) scope), (Composer) composer, ((Number) flags).intValue());
  }

  private Unit render(LazyItemScope lazyItemScope, Composer composer, int flags) {
    // When the masked flag bits equal 16 and the composer may skip, the earlier output is kept and
    // nothing in the else branch runs.
    if ((flags & 0x51) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Tracing starts here and ends after PlayerRow, each only while a trace is in progress.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(525281183, flags, -1, "com.ixletec.tictactoe.features.multiplayer.presentation.screen.SetupMultiplayerGameScreenUI.<anonymous>.<anonymous>.<anonymous> (MultiplayerGameScreen.kt:123)");
      }
      SpacerKt.Spacer(ComposeInterop.spacerHeight(10), composer, 6);
      // The player values are passed straight through; PlayerRow decides how the current player is
      // shown.
      GameScreenComponentsKt.PlayerRow($gameMode, $gamePiece, $playerOneName, $playerTwoName, $currentPlayer, composer, 0, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
