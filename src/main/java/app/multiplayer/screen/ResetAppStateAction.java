package app.multiplayer.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.state.AppState;

/** Navigates back. */
public final class ResetAppStateAction extends Lambda implements Function0 {
  public final AppState $appState;

  public ResetAppStateAction(AppState appState) {
    super(0);
    $appState = appState;
  }

  @Override
  public final Object invoke() {
    // Only navigates back; no app state is cleared here despite the class name.
    $appState.navigateBack();
    return Unit.INSTANCE;
  }
}
