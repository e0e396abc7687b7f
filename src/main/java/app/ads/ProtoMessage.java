/*
 * Generated message type whose default instance is registered with the base class when the class
 * loads. Its dynamicMethod answers the runtime's requests by numeric code, returning a builder, a
 * fresh instance, the default instance or schema info.
 */
package app.ads;

public final class ProtoMessage extends GeneratedMessage implements MessageLite {
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    // Field names are resolved reflectively by the message schema, so they keep their serialized names.
    private int zzd;
    private int zze;
    private int zzh;
    /**
     * The string and the collections start as empty values rather than null.
     */
    private String zzf = "";
    private IntegerList zzg = IntegerArrayList.EMPTY;
    private MessageList zzi = MessageArrayList.EMPTY;
    private ByteSequence zzj = ByteSequence.EMPTY;

    static {
        GeneratedMessage.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override // core.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the schema info, 4 a new
        // message, 5 a builder and 6 the default instance; any other code, such as 2, returns
        // null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(4, 0);
                }
                return new ProtoMessage();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", SignalMessage.class, ""});
        }
        return (byte) 1;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
