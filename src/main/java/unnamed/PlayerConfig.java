/*
 * Lite protocol buffer message holding four byte-string values, each with its own presence bit.
 * Static setters write a value and mark its bit, and getters read the value back. Parsing and
 * building go through the protobuf runtime, which calls dynamicMethod for instances, builders and
 * the default instance registered in the static block.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlayerConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared default instance, also returned by getDefaultInstance and used as the prototype for
     * parsing.
     */
    private static final PlayerConfig defaultInstance = new PlayerConfig();
    // Presence bits of the four values below
    private int bitField0;
    private ByteString firstValue;
    private ByteString secondValue;
    private ByteString thirdValue;
    private ByteString fourthValue;

    static {
        // Registration lets the runtime look up the default instance by class, which parsing and
        // builder creation rely on.
        GeneratedMessageLite.registerDefaultInstance(PlayerConfig.class, defaultInstance);
    }

    public PlayerConfig() {
        // Unset values read as the empty byte string rather than null.
        ByteString empty = ByteString.EMPTY;
        firstValue = empty;
        secondValue = empty;
        thirdValue = empty;
        fourthValue = empty;
    }

    public static PlayerConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Malformed input raises InvalidProtocolBufferException instead of returning a partial
        // message.
        PlayerConfig playerconfig = (PlayerConfig) GeneratedMessageLite.parseFrom(defaultInstance, data, extensionRegistry);
        return playerconfig;
    }

    // Dispatches on the operation code: 1 initialized flag, 3 message info, 4 new instance, 5 builder, 6 default instance
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke.ordinal()) {
            // Returns 1, so the message is reported as initialized without checking its fields.
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", "", ""};
                return newMessageInfo(defaultInstance, "", arrobject);
            }
            case 3: {
                return new PlayerConfig();
            }
            case 4: {
                return new PlayerConfigBuilder(null);
            }
            case 5: {
                return defaultInstance;
            }
            default:
                // Any other operation code yields null.
                return null;
        }
    }

    public static void setFirstValue(PlayerConfig config, ByteString value) {
        // Bits combine: setting the first and third values leaves bitField0 at 1 | 4 = 5.
        config.bitField0 |= 1;
        config.firstValue = value;
    }

    public static void setSecondValue(PlayerConfig config, ByteString value) {
        config.bitField0 |= 2;
        config.secondValue = value;
    }

    public static void setThirdValue(PlayerConfig config, ByteString value) {
        config.bitField0 |= 4;
        config.thirdValue = value;
    }

    public static void setFourthValue(PlayerConfig config, ByteString value) {
        config.bitField0 |= 8;
        config.fourthValue = value;
    }

    public static PlayerConfigBuilder newBuilder() {
        // createBuilder goes through dynamicMethod and returns the PlayerConfigBuilder made there.
        return (PlayerConfigBuilder) defaultInstance.createBuilder();
    }

    public static PlayerConfig getDefaultInstance() {
        return defaultInstance;
    }

    public final ByteString getFirstValue() {
        return this.firstValue;
    }

    public final ByteString getSecondValue() {
        return this.secondValue;
    }

    public final ByteString getFourthValue() {
        return this.fourthValue;
    }

    public final ByteString getThirdValue() {
        return this.thirdValue;
    }
}
