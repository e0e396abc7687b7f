/*
 * Layout callback that stores the size DropDownInterop.measuredSize reports for the given
 * LayoutCoordinates in the captured Size MutableState.
 */
package ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreSizeAction extends Lambda implements Function1 {
    public final MutableState<Size> $sizeState;

    public StoreSizeAction(MutableState<Size> mutableState) {
        super(1);
        this.$sizeState = mutableState;
    }

    @Override
    public final Object invoke(Object coordinatesArg) {
        LayoutCoordinates coordinates = (LayoutCoordinates) coordinatesArg;
        // Null coordinates are rejected before the measurement call.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        // Overwrites any earlier size, so observers of the state always see the latest
        // measurement.
        this.$sizeState.setValue((Size) DropDownInterop.measuredSize(coordinates));
        return Unit.INSTANCE;
    }
}
