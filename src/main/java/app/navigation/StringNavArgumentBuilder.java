/*
 * Configures a navigation argument as a string. When passed to navArgument, the shared INSTANCE
 * sets the builder's type to NavType.StringType and does not touch its other settings, such as
 * default or nullability.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringNavArgumentBuilder extends Lambda<Unit> implements Function1<NavArgumentBuilder, Unit> {
    public static final StringNavArgumentBuilder INSTANCE = new StringNavArgumentBuilder();

    public StringNavArgumentBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(NavArgumentBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
        builder.setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
