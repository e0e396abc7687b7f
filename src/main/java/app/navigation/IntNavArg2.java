/*
 * Configures a NavArgumentBuilder to the integer type NavType.IntType and returns Unit. It works
 * as a one-parameter Kotlin function that holds no state.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntNavArg2 extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final IntNavArg2 INSTANCE = new IntNavArg2();

    public IntNavArg2() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        // A null builder fails this check and nothing is configured.
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.IntType);
        return Unit.INSTANCE;
    }
}
