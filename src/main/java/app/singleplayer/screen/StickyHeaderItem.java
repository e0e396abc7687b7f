/*
 * Composable body for the sticky header of the single-player game screen. It draws the top bar for
 * the current mode with two callbacks. One sets the shared exit-dialog flag, so whatever reads
 * that MutableState sees the dialog request. The other stops the music and navigates to a new game
 * built from the view model's selections.
 */
package app.singleplayer.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel;

import app.state.AppState;

import kotlin.jvm.functions.Function3;

import model.GameMode;

/* compiled from: SinglePlayerGameScreen.kt */
public final class StickyHeaderItem extends kotlin.jvm.internal.Lambda implements Function3 {
    public final AppState $appState;
    public final MutableState<Boolean> $showExitDialog;
    public final GameMode $mode;
    public final SinglePlayerGameScreenViewModel $viewModel;

    public StickyHeaderItem(GameMode gameMode, MutableState<Boolean> mutableState, SinglePlayerGameScreenViewModel singlePlayerGameScreenViewModel, AppState rememberAppState) {
        super(3);
        this.$mode = gameMode;
        this.$showExitDialog = mutableState;
        this.$viewModel = singlePlayerGameScreenViewModel;
        this.$appState = rememberAppState;
    }

    @Override // functions.Function3
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked change flags equal 16 and the composer reports that it may skip, the
        // header is left as it was and no callbacks are built.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(462257397, changed, -1, "com.ixletec.tictactoe.features.single_player.presentation.screen.SinglePlayerGameScreen.<anonymous>.<anonymous>.<anonymous> (SinglePlayerGameScreen.kt:108)");
        }
        // This replaceable group wraps only the remember logic, so the remembered slot is found in
        // the same place on every run. The start and end calls must stay paired.
        composer.startReplaceableGroup(1157296644);
        // This compares the MutableState object itself, not its Boolean value, so flipping the
        // dialog flag does not count as a change.
        boolean stateChanged = composer.changed(this.$showExitDialog);
        Object rememberedValue = composer.rememberedValue();
        // A new MarkTrueAction is created only when the exit-dialog state object changes or nothing
        // is remembered yet, so GameHeader receives the same callback between recompositions.
        if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MarkTrueAction(this.$showExitDialog);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        // StartGameAction is created anew on every run, unlike the remembered exit-dialog callback.
        app.ui.multiplayer.MultiplayerTopBarKt.MultiplayerTopBar(this.$mode, (kotlin.jvm.functions.Function0) rememberedValue, new StartGameAction(this.$viewModel, this.$appState), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
