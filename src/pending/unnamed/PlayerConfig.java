package unnamed;

public final class PlayerConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final PlayerConfig defaultInstance = new PlayerConfig();
    // Presence bits of the four values below
    private int bitField0;
    private ByteString firstValue;
    private ByteString secondValue;
    private ByteString thirdValue;
    private ByteString fourthValue;

    static {
        GeneratedMessageLite.registerDefaultInstance(PlayerConfig.class, defaultInstance);
    }

    public PlayerConfig() {
        ByteString empty = ByteString.EMPTY;
        firstValue = empty;
        secondValue = empty;
        thirdValue = empty;
        fourthValue = empty;
    }

    public static PlayerConfig parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws ProtoParseException {
        PlayerConfig playerconfig = (PlayerConfig) GeneratedMessageLite.parsePartialFrom(defaultInstance, data, data.length, extensionRegistry);
        GeneratedMessageLite.checkMessageInitialized(playerconfig);
        return playerconfig;
    }

    // Dispatches on the operation code: 1 initialized flag, 3 message info, 4 new instance, 5 builder, 6 default instance
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", arrobject);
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
                return null;
        }
    }

    public static void setFirstValue(PlayerConfig config, ByteString value) {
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
