/*
 * Defines a lite message with an int field and two string fields initialised empty, plus one
 * default instance created and registered with LiteMessage when the class loads. invokeMethod
 * answers runtime requests by number: after subtracting one, 0 returns byte 1, 2 schema info, 3 a
 * new instance, 4 a new builder, 5 the default instance, and any other value null.
 */
package app.ads;

public final class SignalMessage extends LiteMessage implements LiteMessageType {
    private static final SignalMessage zzb;
    private int zzd;

    private String zze;

    private String zzf;

    @Override
    public final Object invokeMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objArr = new Object[] {"", "", ""};
                return new LiteSchemaInfo(zzb, "", objArr);
            }
            case 3: {
                return new SignalMessage();
            }
            case 4: {
                return new LiteMessageBuilder(null);
            }
            case 5: {
                return zzb;
            }
            default: {
                return null;
            }
        }
    }

    public static SignalMessage getDefaultInstance() {
        return zzb;
    }

    static {
        SignalMessage signalMessage = new SignalMessage();
        zzb = signalMessage;
        LiteMessage.registerDefault(SignalMessage.class, signalMessage);
    }

    {
        this.zze = "";
        this.zzf = "";
    }
}
