/*
 * Holds one shared composable content for navigation destinations that draws nothing, apart from
 * an optional trace section.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationSingletons {
    /**
     * Built once when the class loads, so all users share it. It wraps EmptyContentLambda.INSTANCE
     * under the same key its trace uses, and false marks the lambda as untracked.
     */
    public static ComposableLambda emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(-817078943, false,
            EmptyContentLambda.INSTANCE);

    // Destination content that draws nothing
    public static final class EmptyContentLambda extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
        public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

        public EmptyContentLambda() {
            super(3);
        }

        @Override
        public final Unit invoke(NavBackStackEntry it, Composer composer, Integer changed) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Start and end are paired under the same check. With tracing on, an empty section is
            // recorded; with it off, nothing happens.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-817078943, changed, -1,
                        "com.ixletec.tictactoe.navigation.ComposableSingletons$NavigationKt.lambda-1.<anonymous> (Navigation.kt:30)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
