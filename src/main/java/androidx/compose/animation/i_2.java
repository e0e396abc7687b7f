/*
 * Helpers for nested Compose groups, JSON array lookup with an empty fallback, and
 * hash-combination steps.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class i_2 {
    public static Object c(Composer composer, int outerKey, int innerKey) {
        // Opens outerKey, then innerKey, and reads the remembered value inside the inner group;
        // the caller must end both groups, inner first.
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    public static JSONArray d(JSONObject jsonObject, String key) {
        // A new empty array is built as the fallback on every call.
        return JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
    }

    public static int a(int value, int offset, int multiplier) {
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static int b(TextStyle textStyle, int offset, int multiplier) {
        return (textStyle.hashCode() + offset) * multiplier;
    }
}
