package app.singleplayer.screen;

import app.state.AppState;

public final class ResetGameAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppState $appState;

    public ResetGameAction(AppState appState) {
        super(0);
        this.$appState = appState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Leaves the game screen by going back instead of starting a fresh game in place.
        this.$appState.navigateBack();
        return kotlin.Unit.INSTANCE;
    }
}
