/*
 * A checked exception that carries only a detail message.
 */
package app.ads;

public final class ConfigException extends Exception {
    public ConfigException(String detailMessage) {
        super(detailMessage);
    }
}
