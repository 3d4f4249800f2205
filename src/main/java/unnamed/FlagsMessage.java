/*
 * Lite message with a boolean and an int field whose setters record presence bits in zzd. The
 * shared default instance zzb is registered once at class load and serves as the source for
 * builders.
 */
package unnamed;

public final class FlagsMessage extends LiteMessage implements LiteMessageMarker {
    private static final FlagsMessage zzb = new FlagsMessage();
    private int zzd;
    private boolean zze;
    private int zzf;

    static {
        LiteMessage.registerDefaultInstance(FlagsMessage.class, zzb);
    }

    @Override
    public final Object dynamicMethod(int method, Object args) {
        // Cases are shifted by one: 1 gives the initialized marker 1, 3 schema info, 4 a new empty
        // message, 5 a builder and 6 the default instance; anything else yields null.
        int method2 = method - 1;
        if (method2 == 0) {
            return (byte) 1;
        }
        if (method2 == 2) {
            return new MessageSchemaInfo(zzb, "", new Object[]{"", "", ""});
        }
        if (method2 == 3) {
            return new FlagsMessage();
        }
        if (method2 == 4) {
            return new FlagsMessageBuilder(null);
        }
        if (method2 != 5) {
            return null;
        }
        return zzb;
    }

    public final boolean isEnabled() {
        return this.zze;
    }

    public static void setEnabled(FlagsMessage flagsMessage, boolean value) {
        // Bit 1 marks the boolean as set; setCount uses bit 2.
        flagsMessage.zzd |= 1;
        flagsMessage.zze = value;
    }

    public static void setCount(FlagsMessage flagsMessage, int value) {
        flagsMessage.zzd |= 2;
        flagsMessage.zzf = value;
    }

    public static FlagsMessage getDefaultInstance() {
        return zzb;
    }

    public static FlagsMessageBuilder newBuilder() {
        return (FlagsMessageBuilder) zzb.newBuilderInstance();
    }
}
