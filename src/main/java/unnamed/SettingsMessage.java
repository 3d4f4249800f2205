/*
 * Lite message with an int, a nested NestedSettings and a bytes payload. Its parse and builder
 * entry points all go through the shared default instance zzb. dynamicMethod dispatches on a
 * shifted code, and its parser case lazily creates one DefaultMessageParser for all callers.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage implements LiteMessageMarker {
    /**
     * volatile so that the double-checked creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser zzd;
    private static final SettingsMessage zzb = new SettingsMessage();
    private int zze;
    private int zzf;
    private NestedSettings zzg;
    /**
     * A new message starts with BytesValue.EMPTY rather than null.
     */
    private BytesValue zzh = BytesValue.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(SettingsMessage.class, zzb);
    }

    public static MessageParser parser() {
        // Code 7 becomes case 6 after the shift in dynamicMethod, which returns the cached parser.
        return (MessageParser) zzb.dynamicMethod(7, null);
    }

    public final NestedSettings getNested() {
        NestedSettings nested = this.zzg;
        // An unset nested field reads as the NestedSettings default instance instead of null.
        return nested == null ? NestedSettings.getDefaultInstance() : nested;
    }

    public final BytesValue getPayload() {
        return this.zzh;
    }

    public final int getVersion() {
        return this.zzf;
    }

    @Override
    public final Object dynamicMethod(int method, Object args) {
        int method2 = method - 1;
        if (method2 == 0) {
            return (byte) 1;
        }
        if (method2 == 2) {
            return new MessageSchemaInfo(zzb, "", new Object[]{"", "", "", ""});
        }
        if (method2 == 3) {
            return new SettingsMessage();
        }
        if (method2 == 4) {
            return new SettingsMessageBuilder(null);
        }
        if (method2 != 5) {
            if (method2 != 6) {
                return null;
            }
            // The unlocked read covers the common case, and the second read under the class lock
            // stops two threads from each creating a parser.
            MessageParser parserCache = SettingsMessage.zzd;
            MessageParser parser = parserCache;
            if (parserCache == null) {
                Class<SettingsMessage> cls = SettingsMessage.class;
                synchronized (cls) {
                    MessageParser parser2 = SettingsMessage.zzd;
                    parser = parser2;
                    if (parser2 == null) {
                        MessageParser defaultParser = new DefaultMessageParser();
                        SettingsMessage.zzd = defaultParser;
                        parser = defaultParser;
                    }
                }
            }
            return parser;
        }
        return zzb;
    }

    public static SettingsMessage parseFrom(BytesValue bytes, ExtensionRegistryHandle registry) {
        // Parses with the default instance as the template message and passes the registry
        // through.
        return (SettingsMessage) LiteMessage.parseMessage(zzb, bytes, registry);
    }

    public static void setNested(SettingsMessage settingsMessage, NestedSettings nested) {
        settingsMessage.zzg = nested;
        // Bit 1 of zze marks the nested field present; setPayload sets no bit.
        settingsMessage.zze |= 1;
    }

    public static void setPayload(SettingsMessage settingsMessage, BytesValue payload) {
        settingsMessage.zzh = payload;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) zzb.newBuilderInstance();
    }

    public static SettingsMessage getDefaultInstance() {
        return zzb;
    }
}
