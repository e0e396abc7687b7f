/*
 * Pop-up-to callback, shared through one instance, that marks the pop target as inclusive so the
 * target entry is removed along with the entries above it; its body is the same as
 * PopUpToInclusive.
 */
package app.state;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopUpInclusive extends Lambda<Unit> implements Function1<PopUpToBuilder, Unit> {
  public static final PopUpInclusive INSTANCE = new PopUpInclusive();

  public PopUpInclusive() {
    super(1);
  }

  @Override
  public final Unit invoke(PopUpToBuilder $this$popUpTo) {
    Intrinsics.checkNotNullParameter(
        $this$popUpTo,
        "$this$popUpTo");
    $this$popUpTo.setInclusive(true);
    return Unit.INSTANCE;
  }
}
