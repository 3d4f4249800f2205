/*
 * Decides whether a sorted set of supported audio encodings can play a given format, and with
 * which encoding and output channel configuration. The static block builds a fixed table from
 * encoding to default channel count. getEncodingAndChannelCount first rejects encodings missing
 * from that table, then swaps in a related encoding when needed and checks support with
 * supportsEncoding. It then settles a channel count, adjusts it for older platform levels and
 * converts it through PlatformUtil.getAudioTrackChannelConfig. A null result means no usable pair.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Objects;

public final class AudioCapabilities {
    public static final ImmutableEncodingChannelMap ENCODING_CHANNEL_MAP;
    public final int[] supportedEncodings;
    public static final AudioCapabilities DEFAULT_CAPABILITIES = new AudioCapabilities(new int[]{2});

    static {
        Integer two = 2;
        Integer five = 5;
        Integer six = 6;
        CollectionUtils.setOf(two, five, six);
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        Integer eight = 8;
        // Encoding -> default channel count
        builder.put(five, six);
        builder.put(17, six);
        builder.put(7, six);
        builder.put(30, 10);
        builder.put(18, six);
        builder.put(six, eight);
        builder.put(eight, eight);
        builder.put(14, eight);
        // Only keys of this table get past the first check in getEncodingAndChannelCount; an
        // encoding that is not a key, such as 2, always yields null there.
        ENCODING_CHANNEL_MAP = (ImmutableEncodingChannelMap) builder.build();
    }

    public AudioCapabilities(int[] supportedEncodings) {
        // The array is copied and then sorted, because supportsEncoding binary-searches it.
        // Without the sort, lookups could miss encodings that are present.
        this.supportedEncodings = Arrays.copyOf(supportedEncodings, supportedEncodings.length);
        Arrays.sort(this.supportedEncodings);
    }

    public final Pair getEncodingAndChannelCount(Format format, AudioAttributes audioAttributes) {
        int resolvedEncoding;
        Objects.requireNonNull(format.sampleMimeType);
        int encoding = MimeTypeUtil.getEncoding(format.sampleMimeType, format.codecs);
        EncodingChannelMap encodingChannelMap = ENCODING_CHANNEL_MAP;
        if (!encodingChannelMap.containsKey(encoding)) {
            return null;
        }
        // Fall back to a related encoding when the preferred one is not supported
        if (encoding != 18) {
            // Fallbacks: an unsupported 8 becomes 7 and an unsupported 18 becomes 6. Below, an
            // unsupported 30 becomes 7.
            if (encoding == 8 && !supportsEncoding(8)) {
                resolvedEncoding = 7;
            } else {
                resolvedEncoding = encoding;
            }
        } else if (!supportsEncoding(18)) {
            resolvedEncoding = 6;
        } else {
            encoding = 18;
            resolvedEncoding = encoding;
        }
        if (resolvedEncoding == 30 && !supportsEncoding(30)) {
            resolvedEncoding = 7;
        }
        // The fallback encoding must itself be supported, or there is no result.
        if (!supportsEncoding(resolvedEncoding)) {
            return null;
        }
        int channelCount = format.channelCount;
        // Encoding 18 always recomputes its count, as does an unknown count of -1. The rate
        // defaults to 48000. Below level 29 the table supplies the count, for example 8 for
        // encoding 6.
        if (channelCount == -1 || resolvedEncoding == 18) {
            int sampleRate = format.sampleRate;
            if (sampleRate == -1) {
                sampleRate = 48000;
            }
            if (PlatformUtil.sdkInt >= 29) {
                channelCount = DirectPlaybackHelper.getMaxSupportedChannelCount(resolvedEncoding, sampleRate, audioAttributes);
            } else {
                Integer defaultCount = (Integer) encodingChannelMap.getOrDefault(resolvedEncoding, 0);
                Objects.requireNonNull(defaultCount);
                channelCount = defaultCount.intValue();
            }
        } else if (format.sampleMimeType.equals("audio/vnd.dts.uhd;profile=p2") ? channelCount > 10 : channelCount > 10) {
            return null;
        }
        int sdkInt = PlatformUtil.sdkInt;
        // On level 28 or lower, 7 channels become 8, and 3 to 5 channels become 6.
        if (sdkInt <= 28) {
            if (channelCount == 7) {
                channelCount = 8;
            } else if (channelCount == 3 || channelCount == 4 || channelCount == 5) {
                channelCount = 6;
            }
        }
        if (sdkInt <= 26 && "fugu".equals(PlatformUtil.device) && channelCount == 1) {
            channelCount = 2;
        }
        int channelConfig = PlatformUtil.getAudioTrackChannelConfig(channelCount);
        // A config of 0 means the count has no mapping, so the format is rejected.
        if (channelConfig == 0) {
            return null;
        }
        return Pair.create(Integer.valueOf(resolvedEncoding), Integer.valueOf(channelConfig));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AudioCapabilities) {
            AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
            return Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings);
        }
        return false;
    }

    public int hashCode() {
        // Only the array feeds the hash, which keeps it consistent with equals. The constant
        // matches the fixed maxChannelCount shown in toString.
        return (Arrays.hashCode(this.supportedEncodings) * 31) + 10;
    }

    public String toString() {
        return "AudioCapabilities[maxChannelCount=" + 10 + ", supportedEncodings=" + Arrays.toString(this.supportedEncodings) + "]";
    }

    public final boolean supportsEncoding(int encoding) {
        return Arrays.binarySearch(this.supportedEncodings, encoding) >= 0;
    }
}
