package app.navigation;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Composable lambdas held once for the whole process. The scaffold passes the same instances on
 * every composition, so recomposition can skip them.
 */
public final class AppScaffoldSingletons {
    public static ComposableLambda snackbarLambda = ComposableLambdaKt.composableLambdaInstance(-1855236599, false,
            SnackbarLambda.INSTANCE);

    public static ComposableLambda snackbarHostLambda = ComposableLambdaKt.composableLambdaInstance(-1430872394, false,
            SnackbarHostLambda.INSTANCE);

    public static final class SnackbarLambda extends Lambda implements Function3<SnackbarData, Composer, Integer, Unit> {
        public static final SnackbarLambda INSTANCE = new SnackbarLambda();

        public SnackbarLambda() {
            super(3);
        }

        @Override
        public final Unit invoke(SnackbarData snackbarData, Composer composer, Integer changed) {
            Intrinsics.checkNotNullParameter(snackbarData, "snackbarData");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855236599, changed, -1,
                        "com.ixletec.tictactoe.navigation.ComposableSingletons$AppScaffoldKt.lambda-1.<anonymous> (AppScaffold.kt:40)");
            }

            // The snackbar uses the theme's onPrimary color for one of its colors. 222 marks the
            // parameters left at their defaults.
            SnackbarKt.Snackbar_sPrSdHI(snackbarData, null, false, null, 0L,
                    MaterialTheme.INSTANCE.getColors(
                            composer, MaterialTheme.$stable
                    ).getOnPrimary_0d7_KjU(),
                    0L,
                    0.0f,
                    composer,
                    8,
                    222
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class SnackbarHostLambda extends Lambda implements Function3<SnackbarHostState, Composer, Integer, Unit> {
        public static final SnackbarHostLambda INSTANCE = new SnackbarHostLambda();

        public SnackbarHostLambda() {
            super(3);
        }

        @Override
        public final Unit invoke(SnackbarHostState it, Composer composer, Integer changed) {
            int dirty = changed;
            Intrinsics.checkNotNullParameter(it, "it");
            if ((dirty & 14) == 0) {
                dirty |= composer.changed(it) ? 4 : 2;
            }

            // The host is skipped only when its state is unchanged (the 91 mask equals 18) and
            // skipping is allowed.
            if ((dirty & 91) != 18 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1430872394, dirty, -1,
                            "com.ixletec.tictactoe.navigation.ComposableSingletons$AppScaffoldKt.lambda-2.<anonymous> (AppScaffold.kt:37)");
                }

                // 384 marks the snackbar lambda as a static argument, and the state's change bits
                // are passed through.
                SnackbarHostKt.SnackbarHost(it, null,
                        (Function3) AppScaffoldSingletons.snackbarLambda,
                        composer, (dirty & 14) | 384, 2);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
