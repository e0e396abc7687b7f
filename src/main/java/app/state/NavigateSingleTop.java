/*
 * Navigation options callback, shared through one instance, that makes a navigate call launch
 * single-top, so a destination already on top of the back stack is reused instead of stacked
 * again.
 */
package app.state;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateSingleTop extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
  public static final NavigateSingleTop INSTANCE = new NavigateSingleTop();

  public NavigateSingleTop() {
    super(1);
  }

  @Override
  public final Unit invoke(NavOptionsBuilder $this$navigate) {
    // A null builder fails here with a null-argument exception before any option is set.
    Intrinsics.checkNotNullParameter(
        $this$navigate,
        "$this$navigate");
    $this$navigate.setLaunchSingleTop(true);
    return Unit.INSTANCE;
  }
}
