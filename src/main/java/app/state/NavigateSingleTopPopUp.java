/*
 * Navigation options callback, shared through one instance, that launches single-top and also pops
 * the back stack up to destination id 0, with the pop made inclusive by PopUpToInclusive.
 */
package app.state;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateSingleTopPopUp extends Lambda<Unit> implements Function1<NavOptionsBuilder, Unit> {
  public static final NavigateSingleTopPopUp INSTANCE = new NavigateSingleTopPopUp();

  public NavigateSingleTopPopUp() {
    super(1);
  }

  @Override
  public final Unit invoke(NavOptionsBuilder $this$navigate) {
    Intrinsics.checkNotNullParameter(
        $this$navigate,
        "$this$navigate");
    $this$navigate.setLaunchSingleTop(true);
    // Destination id 0 is passed as the pop target, and PopUpToInclusive marks it inclusive, so
    // that entry is removed along with everything above it.
    $this$navigate.popUpTo(
        0,
        PopUpToInclusive.INSTANCE);
    return Unit.INSTANCE;
  }
}
