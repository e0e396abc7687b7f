/*
 * CodedException subclass that passes a nullable message, a nullable cause and an int type
 * straight through.
 */
package app.ads;

import androidx.annotation.Nullable;

public final class ContentException extends CodedException {

    public ContentException(@Nullable String message, @Nullable Exception cause, int type) {
        super(message, cause, type);
    }
}
