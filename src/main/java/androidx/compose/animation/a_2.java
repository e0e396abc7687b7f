/*
 * Static helpers that each bundle a short fixed call sequence: computing a column measure policy
 * and then opening a replaceable group, appending values to a caller's StringBuilder and returning
 * or logging its text, and mapping small integer codes to other integers.
 */
package androidx.compose.animation;

import android.os.Bundle;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.y_2;

import r8.m_2;

public final class a_2 {
    /**
     * Computes the start-aligned column policy before opening the group keyed by groupKey, so the
     * policy lookup sits outside that group; the caller must end the group later.
     */
    public static MeasurePolicy b(Alignment.Companion companion, Arrangement.Vertical vertical, Composer composer, int changed, int groupKey) {
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(vertical, companion.getStart(), composer, changed);
        composer.startReplaceableGroup(groupKey);
        return columnMeasurePolicy;
    }

    public static String c(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String d(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder rather than its text so the caller can keep appending; a null argument
     * is appended as the text null.
     */
    public static StringBuilder e(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Builds the message from the value of g.b(mediation), then the separator and the bundle's
     * text, and hands the whole text to logger.c under tag.
     */
    public static void f(com.applovin.impl.mediation.g mediation, StringBuilder sb, String separator, Bundle bundle, y_2 logger, String tag) {
        sb.append(com.applovin.impl.mediation.g.b(mediation));
        sb.append(separator);
        sb.append(bundle);
        logger.c(tag, sb.toString());
    }

    public static boolean g(InteractionSource interactionSource, String paramName, Composer composer, int groupKey) {
        m_2.i(interactionSource, paramName);
        composer.startReplaceableGroup(groupKey);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Shifts codes 1 to 5 down by one, so a(3) returns 2, and maps 6 to -1; any other code throws
     * a NullPointerException through throw null.
     */
    public static int a(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return -1;
            default:
                throw null;
        }
    }
}
