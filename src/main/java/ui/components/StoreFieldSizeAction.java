/*
 * Layout callback that takes LayoutCoordinates, asks DropDownInterop.measuredSize for a size and
 * stores it as a Size in the captured MutableState.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreFieldSizeAction extends Lambda implements Function1 {
    public final MutableState<Size> $sizeState;

    public StoreFieldSizeAction(MutableState<Size> mutableState) {
        super(1);
        this.$sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object coordinatesArg) {
        LayoutCoordinates coordinates = (LayoutCoordinates) coordinatesArg;
        // Rejects null coordinates before measuring.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        // Each call replaces the stored size, so readers of this state recompose with the latest
        // measurement.
        this.$sizeState.setValue((Size) DropDownInterop.measuredSize(coordinates));
        return Unit.INSTANCE;
    }
}
