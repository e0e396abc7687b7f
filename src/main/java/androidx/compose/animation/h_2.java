/*
 * Static helpers for inspector properties, hash combination, map filling and status names, plus an
 * error consumer that logs impression-store write failures.
 */
package androidx.compose.animation;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import ads.Item;
import ads.ItemFactory;

import java.util.HashMap;

import r8.m_2;

import reactive.ItemConsumer;

public final class h_2 implements ItemConsumer {
    public static ValueElementSequence b(float f, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        // Writes the value, boxed as Dp, into the given sequence, then returns the properties of
        // inspectorInfo, which need not be that same sequence.
        valueElementSequence.set(name, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static Item c(ItemFactory factory, String name) {
        // getClass() on the factory throws NullPointerException when the factory is null;
        // otherwise the factory plays no part in building the new Item.
        factory.getClass();
        return new Item(name);
    }

    public static void d(int firstValue, HashMap hashMap, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Puts the entries in argument order, so a repeated key keeps the later value: if thirdKey
        // equals firstKey, thirdValue remains.
        hashMap.put(firstKey, Integer.valueOf(firstValue));
        hashMap.put(secondKey, Integer.valueOf(secondValue));
        hashMap.put(thirdKey, Integer.valueOf(thirdValue));
        hashMap.put(fourthKey, Integer.valueOf(fourthValue));
    }

    public static boolean e(Modifier modifier, String paramName, Composer composer, int groupKey) {
        m_2.i(modifier, paramName);
        composer.startReplaceableGroup(groupKey);
        return ComposerKt.isTraceInProgress();
    }

    public static int a(long color, int offset, int multiplier) {
        return (Color.hashCode_impl(color) + offset) * multiplier;
    }

    /**
     * Codes 1 to 4 map to result names; other codes give the string null.
     */
    public static String f(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "TRANSIENT_ERROR";
        }
        if (i == 3) {
            return "FATAL_ERROR";
        }
        return i != 4 ? "null" : "INVALID_PAYLOAD";
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Logs a fixed message under the FIAM.Headless tag; the throwable's text and stack trace
        // are not included.
        Log.e("FIAM.Headless", "Impression store write failure");
    }
}
