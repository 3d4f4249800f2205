/*
 * A protobuf-lite builder for PlayerConfig that starts from the message's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of PlayerConfig messages.
 */
public final class PlayerConfigBuilder extends GeneratedMessageLite.Builder {
    public PlayerConfigBuilder(Object unused) {
        super(PlayerConfig.getDefaultInstance());
    }
}
