/*
 * Sets a navigation argument's type to NavType.StringType on the NavArgumentBuilder passed in and
 * returns Unit. Instances carry no state.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringNavArg1 extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    /**
     * Having no fields, the class needs only this single shared instance for every use.
     */
    public static final StringNavArg1 INSTANCE = new StringNavArg1();

    public StringNavArg1() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder $this$navArgument) {
        Intrinsics.checkNotNullParameter($this$navArgument, "$this$navArgument");
        $this$navArgument.setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
