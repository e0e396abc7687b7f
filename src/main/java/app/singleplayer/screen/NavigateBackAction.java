/*
 * Callback that asks the captured AppState to navigate back and returns Unit. It holds no other
 * state.
 */
package app.singleplayer.screen;

import app.state.AppState;

public final class NavigateBackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppState $appState;

    public NavigateBackAction(AppState appState) {
        super(0);
        this.$appState = appState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        this.$appState.navigateBack();
        return kotlin.Unit.INSTANCE;
    }
}
