package app.ads;

import android.content.Context;

/**
 * Holds the application Context that the DI graph hands to its providers.
 */
public final class ContextModule {
  /**
   * Stored exactly as passed, with no null check; providers read this reference directly.
   */
  public final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }
}
