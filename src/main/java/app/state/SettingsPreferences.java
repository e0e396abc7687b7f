/*
 * Holder for the app's settings store, opened from the given Context; SettingsRepository objects
 * are built on top of it.
 */
package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(
  parameters = 0
)
public final class SettingsPreferences {
	public SharedPreferences preferences;

	public SettingsPreferences(Context context) {
		super();
		// Opens the "Settings" file in private mode. Every instance reads the same file.
		SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// Throws if the platform returns null, so preferences is non-null once construction
		// finishes.
		Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026GS, Context.MODE_PRIVATE)");
		this.preferences = sharedPreferences;
	}
}
