/*
 * Decodes one BinaryRecord from a buffer: two strings, then two longs, then the rest of the bytes
 * as a payload. decode wraps the buffer's backing array, so it needs an array-backed buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class RecordDecoder extends RecordDecoderBase {
    public final BinaryRecord readRecord(ByteReader byteReader) {
        String string = byteReader.readString();
        Objects.requireNonNull(string);
        String string2 = byteReader.readString();
        Objects.requireNonNull(string2);
        // The payload copy starts where the reader stopped after the four fields and ends at its
        // limit.
        return new BinaryRecord(string, string2, byteReader.readLong(), byteReader.readLong(), Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit));
    }

    @Override
    public final DecodedResult decode(DataSource dataSource, ByteBuffer byteBuffer) {
        return new DecodedResult(readRecord(new ByteReader(byteBuffer.array(), byteBuffer.limit())));
    }
}
