/*
 * Marks the argument being built as a string by setting NavType.StringType on the
 * NavArgumentBuilder. It returns Unit as a one-parameter Kotlin function.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringNavArg5 extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final StringNavArg5 INSTANCE = new StringNavArg5();

    public StringNavArg5() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        // Rejects a null builder before setType is reached.
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
