/*
 * Immutable snapshot of a playback item: a key and label, offsets, length, position, and optional
 * start, end and timestamp times plus a live flag. Each with* method returns a new instance with a
 * few fields replaced and the rest copied. Every copy goes through the full constructor, so its
 * argument checks run again.
 */
package unnamed;

public final class PlaybackSnapshot {
    public final long bufferOffset;
    public final Long endTimeMs;
    public final long endOffset;
    public final Boolean isLive;
    public final String key;
    public final String label;
    public final long length;
    public final long position;
    public final long startOffset;
    public final Long startTimeMs;
    public final Long timestampMs;

    public PlaybackSnapshot(String key, String label, long length) {
        // Starts with all offsets and the position at 0 and every optional field null.
        this(key, label, 0L, 0L, 0L, length, 0L, null, null, null, null);
    }

    public final PlaybackSnapshot withExtras(Long endTimeMs, Long timestampMs, Boolean isLive) {
        Boolean live;
        // Only a true flag is kept; false is stored as null
        if (isLive == null || isLive.booleanValue()) {
            live = isLive;
        } else {
            live = null;
        }
        // For example, withExtras(x, y, false) yields isLive null, while true keeps true.
        return new PlaybackSnapshot(this.key, this.label, this.startOffset, this.endOffset, this.bufferOffset, this.length, this.position, this.startTimeMs, endTimeMs, timestampMs, live);
    }

    public final PlaybackSnapshot withLength(long length) {
        return new PlaybackSnapshot(this.key, this.label, this.startOffset, this.endOffset, this.bufferOffset, length, this.position, this.startTimeMs, this.endTimeMs, this.timestampMs, this.isLive);
    }

    public final PlaybackSnapshot withTimes(long position, long startTimeMs) {
        return new PlaybackSnapshot(this.key, this.label, this.startOffset, this.endOffset, this.bufferOffset, this.length, position, Long.valueOf(startTimeMs), this.endTimeMs, this.timestampMs, this.isLive);
    }

    public PlaybackSnapshot(String key, String label, long startOffset, long endOffset, long bufferOffset, long length, long position, Long startTimeMs, Long endTimeMs, Long timestampMs, Boolean isLive) {
        // Key and label must be non-empty, and the three offsets and the position must be at least
        // 0; length and the optional fields are stored as given.
        ArgChecks.checkNotEmpty(key);
        ArgChecks.checkNotEmpty(label);
        ArgChecks.checkArgument(startOffset >= 0);
        ArgChecks.checkArgument(endOffset >= 0);
        ArgChecks.checkArgument(bufferOffset >= 0);
        ArgChecks.checkArgument(position >= 0);
        this.key = key;
        this.label = label;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.bufferOffset = bufferOffset;
        this.length = length;
        this.position = position;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.timestampMs = timestampMs;
        this.isLive = isLive;
    }
}
