/*
 * Applies NavType.IntType to the NavArgumentBuilder it is given and returns Unit. It acts as a
 * one-parameter Kotlin function without state.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntNavArg8 extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final IntNavArg8 INSTANCE = new IntNavArg8();

    public IntNavArg8() {
        // super(1) declares that the function takes one parameter.
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.IntType);
        return Unit.INSTANCE;
    }
}
