/*
 * Unrelated static helpers: a vertical offset calculation, inspector setup, reading a service
 * binder from a parcel, and StringBuilder appends. It also has two mappings over codes 1 to 4 that
 * throw NullPointerException for any other value.
 */
package androidx.compose.animation;

import android.os.Parcel;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import r8.m_2;

import remote.RemoteService;

public final class g {
    public static int c(Placeable placeable, int size, int divisor) {
        // Integer division truncates, so size 100, height 40 and divisor 2 give 30, a centering
        // offset; a divisor of 0 throws ArithmeticException.
        return (size - placeable.getHeight()) / divisor;
    }

    public static ValueElementSequence d(InspectorInfo inspectorInfo, String paramName, String name) {
        m_2.i(inspectorInfo, paramName);
        inspectorInfo.setName(name);
        return inspectorInfo.getProperties();
    }

    public static RemoteService e(Parcel parcel) {
        RemoteService service = RemoteService.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not touch it
        // afterwards.
        parcel.recycle();
        return service;
    }

    public static String f(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder g(char c) {
        return new StringBuilder().append(c);
    }

    /**
     * Returns codes 1 to 4 unchanged; any other value throws through throw null.
     */
    public static int a(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i != 4) {
            throw null;
        }
        return 4;
    }

    public static String b(int i) {
        if (i == 1) {
            return "beginToRender";
        }
        if (i == 2) {
            return "definedByJavascript";
        }
        if (i == 3) {
            return "onePixel";
        }
        if (i != 4) {
            throw null;
        }
        return "unspecified";
    }
}
