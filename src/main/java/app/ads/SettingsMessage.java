/*
 * A message type with one shared default instance, registered with GeneratedMessage when the class
 * loads. dispatch answers numeric request codes with a marker byte, schema info, a new instance, a
 * builder or that default.
 */
package app.ads;

public final class SettingsMessage extends GeneratedMessage implements MessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;

    private int version;
    private int mode;
    private boolean enabled;
    private int level;

    static {
        SettingsMessage instance;

        instance = new SettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessage instance) {
        // Codes 1, 3, 4, 5 and 6 are handled, and any other code, including 0 and 2, returns null.
        // Codes 4 and 5 create a fresh object on each call, while 6 returns the shared instance.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Syntax.INSTANCE, "", "", Syntax.INSTANCE});
            case 4:
                return new SettingsMessage();
            case 5:
                return new MessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
