/*
 * Renders a lazy list header through MultiplayerTopBar with the captured game mode and two
 * actions. One action sets the show-dialog state to true; the other stops the music and navigates
 * to the game route. The first action is remembered in the composer and rebuilt when the state
 * object changes or nothing is remembered yet. The second is built fresh on every composition.
 */
package app.multiplayer.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel;

import app.ui.multiplayer.MultiplayerTopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import model.GameMode;
import app.state.AppState;

/**
 * Sticky header showing the game header with its show-dialog and restart actions.
 */
public final class StickyHeaderContent extends Lambda implements Function3 {
  public final GameMode $gameMode;
  public final MutableState<Boolean> $showDialog;
  public final MultiplayerGameScreenViewModel $viewModel;
  public final AppState $appState;

  public StickyHeaderContent(GameMode gameMode, MutableState<Boolean> mutableState,
      MultiplayerGameScreenViewModel multiplayerGameScreenViewModel, AppState appState) {
    super(3);
    $gameMode = gameMode;
    $showDialog = mutableState;
    $viewModel = multiplayerGameScreenViewModel;
    $appState = appState;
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
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(941887394, flags, -1, "com.ixletec.tictactoe.features.multiplayer.presentation.screen.SetupMultiplayerGameScreenUI.<anonymous>.<anonymous>.<anonymous> (MultiplayerGameScreen.kt:115)");
      }
      // The remember steps sit in their own group, closed by endReplaceableGroup before the top
      // bar is drawn.
      composer.startReplaceableGroup(1157296644);
      // Compares the show-dialog state object with the one from the last composition.
      boolean changed = composer.changed($showDialog);
      Object rememberedValue = composer.rememberedValue();
      // A new SetFlagTrueAction is made only on first composition or a changed state object;
      // otherwise the remembered one is reused.
      if (changed || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new SetFlagTrueAction($showDialog);
        composer.updateRememberedValue(rememberedValue);
      }
      composer.endReplaceableGroup();
      // The remembered slot holds a SetFlagTrueAction, so the cast to Function0 holds.
      MultiplayerTopBarKt.MultiplayerTopBar($gameMode, (Function0) rememberedValue, new NavigateToGameAction($viewModel, $appState), composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
