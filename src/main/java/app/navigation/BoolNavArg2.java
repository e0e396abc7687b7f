/*
 * Sets NavType.BoolType on whatever NavArgumentBuilder it receives and returns Unit. It works as a
 * stateless one-parameter Kotlin function.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoolNavArg2 extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final BoolNavArg2 INSTANCE = new BoolNavArg2();

    public BoolNavArg2() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        // A null builder throws here, before any type is set.
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.BoolType);
        return Unit.INSTANCE;
    }
}
