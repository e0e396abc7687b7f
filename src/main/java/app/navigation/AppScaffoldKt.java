package app.navigation;

import android.content.res.Resources;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import snackbar.SnackbarManager;
import app.state.AppState;
import systemui.AndroidSystemUiController;
import systemui.SystemUiController;
import systemui.SystemUiControllerProvider;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root scaffold of the app. It builds the remembered AppState, drives the system bars from the
 * observed screen and color, and hosts the navigation graph inside the scaffold padding.
 */
public final class AppScaffoldKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void AppScaffold(Composer composer, int changed) {
        Composer currentComposer = composer.startRestartGroup(1577600765);
        // A zero changed mask while the composer is skipping means no inputs changed, so the whole
        // group is skipped.
        if (changed == 0 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1577600765, changed, -1, "com.ixletec.tictactoe.navigation.AppScaffold (AppScaffold.kt:23)");
            }
            currentComposer.startReplaceableGroup(470399502);
            ScaffoldState scaffoldState = ScaffoldKt.rememberScaffoldState(null, null, currentComposer, 0, 3);
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], currentComposer, 8);
            SnackbarManager snackbarManager = SnackbarManager.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-411862084, 0, -1, "com.ixletec.tictactoe.navigation.resources (AppScaffold.kt:69)");
            }
            // The configuration is read even though its value is unused. This subscribes the
            // composition to configuration changes, so the resources are looked up again for
            // example after a locale change.
            currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Resources resources = currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "LocalContext.current.resources");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            Object rememberedScope = androidx.compose.animation.i_2.c(currentComposer, 773894976, -492369756);
            // The composition coroutine scope is created only on first composition and stored in a
            // canceller. That scope is cancelled when this call leaves the composition, and
            // recompositions reuse the same scope.
            Object scopeCanceller = rememberedScope == Composer.Companion.getEmpty()
                    ? androidx.appcompat.widget.k_2.a(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, currentComposer), currentComposer)
                    : rememberedScope;
            currentComposer.endReplaceableGroup();
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) scopeCanceller).getCoroutineScope();
            currentComposer.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(470399502, 0, -1, "com.ixletec.tictactoe.navigation.rememberAppState (AppScaffold.kt:57)");
            }
            // The app state is recreated whenever any of its dependencies changes
            Object[] keys = {scaffoldState, navController, snackbarManager, resources, coroutineScope};
            currentComposer.startReplaceableGroup(-568225417);
            boolean invalid = false;
            // All five keys must be compared on every pass, with no short-circuit.
            // Composer.changed also records the new value, and skipping a call would shift the
            // slots the later keys are compared against.
            for (int index = 0; index < 5; index++) {
                invalid |= currentComposer.changed(keys[index]);
            }
            Object rememberedState = currentComposer.rememberedValue();
            // The AppState is rebuilt if any key changed or nothing is stored yet. Otherwise the
            // same instance survives recomposition.
            if (invalid || rememberedState == Composer.Companion.getEmpty()) {
                rememberedState = new AppState(scaffoldState, navController, snackbarManager, resources, coroutineScope);
                currentComposer.updateRememberedValue(rememberedState);
            }
            currentComposer.endReplaceableGroup();
            AppState appState = (AppState) rememberedState;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            currentComposer.endReplaceableGroup();

            State<?> screen = LiveDataAdapterKt.observeAsState(appState.screen, currentComposer, 8);
            State<?> color = LiveDataAdapterKt.observeAsState(appState.color, currentComposer, 8);
            // The navigation bars are hidden only while the splash route is shown. A null screen
            // value counts as not splash, so the bars stay visible.
            ShowSystemNavigationBars(!Intrinsics.areEqual(screen.getValue(), NavRoute.SplashRoute.INSTANCE), currentComposer, 0);

            Color colorToSet = (Color) color.getValue();
            currentComposer.startReplaceableGroup(-296897233);
            // Before the color LiveData emits, the value is null and the status bar is left as it
            // is. The replaceable group keeps the slot layout stable whether or not the call runs.
            if (colorToSet != null) {
                SetStatusBarColor(colorToSet.unbox_impl(), currentComposer, 0);
            }
            currentComposer.endReplaceableGroup();

            ScaffoldKt.Scaffold_27mzLpw(
                    null,
                    appState.scaffoldState,
                    null,
                    null,
                    (Function3) AppScaffoldSingletons.snackbarHostLambda,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0.0F,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    (Function3) ComposableLambdaKt.composableLambda(currentComposer, -1511551045, true,
                            (Function3<PaddingValues, Composer, Integer, Unit>) (values, contentComposer, contentChangedBoxed) -> {
                                int contentChanged = contentChangedBoxed;
                                Intrinsics.checkNotNullParameter(values, "it");
                                // Bit 4 or 2 marks whether the padding values changed. Masking
                                // with 0x5b and comparing to 18 means nothing changed, so the
                                // content can skip recomposing.
                                if ((((contentChanged & 0xe) == 0 ? (contentComposer.changed(values) ? 4 : 2) | contentChanged : contentChanged) & 0x5b) == 18
                                        && contentComposer.getSkipping()) {
                                    contentComposer.skipToGroupEnd();
                                } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-1511551045, contentChanged, -1, "com.ixletec.tictactoe.navigation.AppScaffold.<anonymous> (AppScaffold.kt:46)");
                                    }
                                    // Box inside the scaffold padding that hosts the navigation graph
                                    Modifier modifier = PaddingKt.padding(Modifier.Companion, values);
                                    AppState contentAppState = appState;
                                    contentComposer.startReplaceableGroup(733328855);
                                    MeasurePolicy measurePolicy = androidx.compose.animation.k_2.c(Alignment.Companion, false, contentComposer, 0, -1323940314);
                                    Density density = contentComposer.consume(CompositionLocalsKt.getLocalDensity());
                                    LayoutDirection layoutDirection = contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                                    ViewConfiguration viewConfiguration = contentComposer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                                    Function0<ComposeUiNode> constructor = companion.getConstructor();
                                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
                                    // Node creation requires a UI applier. Any other applier is a
                                    // composition error reported through invalidApplier.
                                    if (!(contentComposer.getApplier() instanceof Applier)) {
                                        ComposablesKt.invalidApplier();
                                    }
                                    contentComposer.startReusableNode();
                                    // A new Box node is created only while inserting. On
                                    // recomposition the existing node is reused.
                                    if (contentComposer.getInserting()) {
                                        contentComposer.createNode(constructor);
                                    } else {
                                        contentComposer.useNode();
                                    }
                                    contentComposer.disableReusing();
                                    Composer updaterComposer = Updater.constructor_impl(contentComposer);
                                    androidx.compose.animation.e.a(0, materializer,
                                            androidx.compose.animation.d.c(companion, updaterComposer, measurePolicy, updaterComposer, density,
                                                    updaterComposer, layoutDirection, updaterComposer, viewConfiguration, contentComposer, contentComposer),
                                            contentComposer, 2058660585);
                                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

                                    NavigationKt.Navigation(contentAppState, contentComposer, 0);

                                    // The three end calls close the groups and the node opened
                                    // above, in reverse order. Dropping one unbalances the
                                    // composer's slot table.
                                    contentComposer.endReplaceableGroup();
                                    contentComposer.endNode();
                                    contentComposer.endReplaceableGroup();
                                    contentComposer.endReplaceableGroup();

                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }
                                return Unit.INSTANCE;
                            }),
                    currentComposer,
                    24576,
                    12582912,
                    131053
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A restart scope exists only if something read here can change. The lambda recomposes
        // this function on its own, with bit 1 set in the flags to force it.
        ScopeUpdateScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                AppScaffoldKt.AppScaffold(scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Sets the status bar color as a side effect, after the composition commits. It runs again
     * only when the color or the controller changes.
     */
    @Composable
    public static final void SetStatusBarColor(long color, Composer composer, int changed) {
        int dirty = changed;
        Composer currentComposer = composer.startRestartGroup(114699243);

        if ((changed & 14) == 0) {
            // If the caller did not say whether the color is stable, it is compared here. 4 means
            // changed, 2 means same.
            dirty |= currentComposer.changed(color) ? 4 : 2;
        }

        // (dirty & 11) == 2 means the color is unchanged and no force bit is set. The call is
        // skipped only then, and only if the composer allows skipping.
        if ((dirty & 11) != 2 || !currentComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(114699243, dirty, -1, "com.ixletec.tictactoe.navigation.SetStatusBarColor (AppScaffold.kt:85)");
            }

            SystemUiController systemUiController = SystemUiControllerProvider.current(currentComposer);

            currentComposer.startReplaceableGroup(511388516);
            // Both are ORed without short-circuit so each comparison updates its slot. The color
            // is boxed because changed compares objects.
            boolean invalid = currentComposer.changed(systemUiController) | currentComposer.changed(Color.box_impl(color));

            Object rememberedValue = currentComposer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    // Dark status bar icons on light colors
                    ((AndroidSystemUiController) systemUiController).setStatusBarColor(color, ColorKt.luminance_8_81llA(color) > 0.5f, SystemUiControllerProvider.defaultTransform);
                    return Unit.INSTANCE;
                };
                currentComposer.updateRememberedValue(rememberedValue);
            }
            currentComposer.endReplaceableGroup();

            EffectsKt.SideEffect((Function0<Unit>) rememberedValue, currentComposer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                AppScaffoldKt.SetStatusBarColor(color, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows or hides the system navigation bars as a side effect. It runs again only when the
     * visibility or the controller changes.
     */
    @Composable
    public static final void ShowSystemNavigationBars(boolean isVisible, Composer composer, int changed) {
        int dirty = changed;
        Composer currentComposer = composer.startRestartGroup(-1777102546);

        if ((changed & 14) == 0) {
            dirty |= currentComposer.changed(isVisible) ? 4 : 2;
        }

        // The call is skipped only when the flag is reported unchanged and the composer is
        // skipping.
        if ((dirty & 11) != 2 || !currentComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1777102546, dirty, -1, "com.ixletec.tictactoe.navigation.ShowSystemNavigationBars (AppScaffold.kt:75)");
            }

            SystemUiController systemUiController = SystemUiControllerProvider.current(currentComposer);

            currentComposer.startReplaceableGroup(511388516);
            boolean invalid = currentComposer.changed(systemUiController) | currentComposer.changed(Boolean.valueOf(isVisible));

            Object rememberedValue = currentComposer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0<Unit>) () -> {
                    ((AndroidSystemUiController) systemUiController).setNavigationBarsVisible(isVisible);
                    return Unit.INSTANCE;
                };
                currentComposer.updateRememberedValue(rememberedValue);
            }
            currentComposer.endReplaceableGroup();

            EffectsKt.SideEffect((Function0<Unit>) rememberedValue, currentComposer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            currentComposer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                AppScaffoldKt.ShowSystemNavigationBars(isVisible, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
