/*
 * Wraps an AppState. Invoking it with no arguments calls navigateBack on that state and returns
 * Unit.
 */
package app.multiplayer.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.state.AppState;

/** Navigates back. */
public final class NavigateBackAction extends Lambda implements Function0 {
  public final AppState $appState;

  public NavigateBackAction(AppState appState) {
    super(0);
    $appState = appState;
  }

  @Override
  public final Object invoke() {
    $appState.navigateBack();
    return Unit.INSTANCE;
  }
}
