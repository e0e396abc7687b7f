/*
 * Adapts one-line calls to many callback interfaces and adds static helpers that turn small
 * integer codes into stage names. The JSON reader c holds the main logic: it turns an object with
 * a filename field and a Base64 contents field into a FilePayload, and it checks that both fields
 * were present. The other overrides forward their argument to one library call, cast it, or log
 * it.
 */
package androidx.compose.animation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ads.FlowUtils;

import callbacks.ResultConsumer;

import encoding.Encoder;

import functions.Action;
import functions.Listener;

import java.io.IOException;

import json.JsonParsers;

import model.FilePayload;

import persistence.LocalStore;

import platform.LibraryVersions;

import r8.m_2;

import text.Strings;

public final class c_2 implements DoubleFunction, Interpolator, g_2.a_2, com.applovin.exoplayer2.l.h_2, ResultConsumer, LocalStore.Operation, LibraryVersions.Extractor, JsonParsers.ObjectParser, OnSuccessListener {
    /**
     * Passes each value with its name to m_2.i, the action first, then opens a restart group keyed
     * by key and returns what startRestartGroup returns.
     */
    public static Composer b(Action action, String actionName, Listener listener, String listenerName, Composer composer, int key) {
        m_2.i(action, actionName);
        m_2.i(listener, listenerName);
        return composer.startRestartGroup(key);
    }

    public static String e(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        Encoder encoder = JsonParsers.encoder;
        jsonReader.beginObject();
        byte[] contents = null;
        String filename = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // The contents field holds Base64 text decoded with flag 2 (Base64.NO_WRAP);
                // malformed text makes decode throw IllegalArgumentException.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        // Collects the names of absent fields so that one error lists them all. If both fields are
        // missing, the message reads Missing required properties: filename contents.
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = Strings.concat(missing, " contents");
        }
        if (missing.isEmpty()) {
            return new FilePayload(filename, contents);
        }
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }

    /**
     * Maps codes 1 to 3 to stage names; any other code gives the four-letter string null, not a
     * null reference.
     */
    public static String f(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        return i != 3 ? "null" : "DECODE_DATA";
    }

    /**
     * Names codes 1 to 10 in order, from HEADER through TRAILER; other codes give the string null.
     */
    public static String g(int i) {
        switch (i) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                return "null";
        }
    }

    @Override
    public void a(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g.a_2) obj).c();
    }

    @Override
    public Object apply(Object obj) {
        // Advances the cursor one row and returns the boxed result, which is false once the cursor
        // is past the last row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public String d(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns the minimum SDK level as decimal text, so 21 gives "21", or an empty string when
        // the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return an.a_2.b(bundle);
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.d(f);
    }

    @Override
    public double invoke(double d) {
        return Rgb.g(d);
    }

    @Override
    public void onSuccess(Object obj) {
        // Casts the result to String before logging, so a non-String result throws
        // ClassCastException and a null one prints as null.
        FlowUtils.logInfoHeadless("Starting InAppMessaging runtime with Installation ID " + (String) obj);
    }
}
