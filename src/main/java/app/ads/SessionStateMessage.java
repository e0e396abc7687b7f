/*
 * Message type whose shared default instance is created and registered with ProtoMessage when the
 * class loads. newMessage hands out schema, fresh instances, builders and that default by an int
 * selector. count and flags start at zero, and items and extras both start as ByteData.EMPTY.
 */
package app.ads;

public final class SessionStateMessage extends ProtoMessage implements ProtoMessageView {
    private static final SessionStateMessage DEFAULT_INSTANCE;
    private int count;
    private int flags;
    private ByteData items = ByteData.EMPTY;
    private ByteData extras = items;

    static {
        SessionStateMessage sessionStateMessage = new SessionStateMessage();
        DEFAULT_INSTANCE = sessionStateMessage;
        ProtoMessage.registerDefault(SessionStateMessage.class, sessionStateMessage);
    }

    /**
     * Switches on i - 1. So i = 1 returns the byte 1, 3 a SchemaInfo, 4 a new message, 5 a builder
     * and 6 the default, while 2 or any other value gives null.
     */
    @Override
    public final Object newMessage(int i, ProtoMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SessionStateMessage();
            case 4:
                return new SessionStateMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SessionStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
