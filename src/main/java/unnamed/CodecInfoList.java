/*
 * Serves Android codec information through CodecListSource. It loads the platform codec list on
 * the first count or index query and keeps the array for later calls. Feature checks go straight
 * to the given CodecCapabilities, and the source always reports itself available.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecInfoList implements CodecListSource {
    /**
     * 1 selects MediaCodecList.ALL_CODECS and 0 selects REGULAR_CODECS, so asking for secure or
     * tunneling support widens the list to every codec.
     */
    public final int codecKinds;

    public MediaCodecInfo[] codecInfos;

    @Override
    public final boolean supportsFeature(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public final boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public final int getCodecCount() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecKinds).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecKinds).getCodecInfos();
        }
        return this.codecInfos[i];
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    public CodecInfoList(boolean requireSecure, boolean requireTunneling) {
        this.codecKinds = (requireSecure || requireTunneling) ? 1 : 0;
    }
}
