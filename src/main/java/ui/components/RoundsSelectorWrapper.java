/*
 * Restart lambda that calls TotalRoundsOptionDropDown again with the captured modifier, callback
 * and flag values when that composable has to recompose by itself.
 */
package ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RoundsSelectorWrapper extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final Function1<Integer, Unit> $onChange;
    /**
     * Flags from the first call; the low bit is set with | 1 and then passed through
     * updateChangedFlags before the repeated call.
     */
    public final int $$changed;
    /**
     * Mask of defaulted parameters from the first call, reused unchanged so the same arguments
     * default again.
     */
    public final int $$default;

    public RoundsSelectorWrapper(Modifier modifier, int changed, Function1 function1, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$onChange = function1;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        DropDownComponentsKt.TotalRoundsOptionDropDown(this.$modifier, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
