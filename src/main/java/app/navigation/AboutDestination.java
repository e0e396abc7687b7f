/*
 * Draws the about screen as a navigation destination's content. The navigation host calls invoke
 * with the back stack entry, the composer and change flags. invoke then passes the app state and
 * flags captured at construction on to AboutScreen, inside a trace section.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import app.about.AboutScreenKt;
import app.state.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation destination content that shows the AboutScreen.
 */
public final class AboutDestination extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final AppState appState;
    public final int dirty;

    public AboutDestination(AppState appState, int dirty) {
        super(3);
        this.appState = appState;
        this.dirty = dirty;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer composer, Integer changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-474302918, changed, -1, "com.ixletec.tictactoe.navigation.Navigation.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:210)");
        }

        // Mask 14 (binary 1110) keeps only bits one to three of the captured flags, so 22 (10110)
        // arrives as 6 (0110).
        AboutScreenKt.AboutScreen(this.appState, composer, this.dirty & 14);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
