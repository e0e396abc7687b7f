/*
 * Pop-up-to callback, shared through one instance, that sets inclusive on the pop target;
 * NavigateSingleTopPopUp passes it when popping to destination id 0.
 */
package app.state;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopUpToInclusive extends Lambda<Unit> implements Function1<PopUpToBuilder, Unit> {
  public static final PopUpToInclusive INSTANCE = new PopUpToInclusive();

  public PopUpToInclusive() {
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
