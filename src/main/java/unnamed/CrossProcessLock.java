/*
 * One two-slot object that serves three unrelated roles, chosen by the constructor used: an
 * inter-process file lock (acquireLock, then releaseLock), a reusable binary record encoder
 * (no-arg constructor, then encodeRequest), or an IMediaDataSource that serves an asset from an
 * in-memory copy. Each method casts the slots to the types its own role expects, so calling a
 * method from another role fails with a ClassCastException. In the data-source role, getSize must
 * run before readAt, because getSize is what fills the byte cache that readAt copies from.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

// Depending on the constructor, the two slots hold a file channel and its lock,
// an output stream pair for encoding, or an asset descriptor and its cached bytes.
public final class CrossProcessLock implements IMediaDataSource
{
    public Object buffer;
    public Object resource;
    
    public CrossProcessLock(final Object resource, final Object buffer) {
        this.resource = resource;
        this.buffer = buffer;
    }
    
    public CrossProcessLock(final AssetFileDescriptor resource) {
        this.resource = resource;
    }
    
    /**
     * Encoder role: the DataOutputStream writes into the 512-byte-initial ByteArrayOutputStream
     * held in resource, so encodeRequest can read back everything written through buffer.
     */
    public CrossProcessLock() {
        this.resource = new ByteArrayOutputStream(512);
        this.buffer = new DataOutputStream((ByteArrayOutputStream)this.resource);
    }
    
    public CrossProcessLock(final AppDefaults buffer, final AppGlobals resource) {
        this.buffer = buffer;
        this.resource = resource;
    }
    
    /**
     * Blocks in channel.lock() until this process holds an exclusive lock on the file in the app's
     * files directory. Returns null if anything fails, so callers must null-check before calling
     * releaseLock.
     */
    public static CrossProcessLock acquireLock(final Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            final File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new CrossProcessLock(channel, lock);
        }
        catch (IOException | Error | OverlappingFileLockException t) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t);
            if (lock != null) {
                try {
                    lock.release();
                }
                catch (IOException ex) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                }
                catch (IOException ex) {}
            }
            return null;
        }
    }
    
    public static CrossProcessLock createDefault() {
        return new CrossProcessLock(new AppDefaults(), new AppGlobals());
    }
    
    /**
     * Record layout: scheme bytes, a 0 byte, value bytes (or none when value is null), a 0 byte,
     * duration and id as 8-byte big-endian longs, then data as-is. writeBytes keeps only the low
     * byte of each char. Example: scheme "ab", null value and 3 data bytes give 2+1+0+1+8+8+3 = 23
     * bytes.
     */
    public final byte[] encodeRequest(final BinaryRecord binaryRecord) {
        ((ByteArrayOutputStream)this.resource).reset();
        // The reset above empties the shared stream, so each call returns only its own record, and
        // toByteArray hands back a separate array.
        try {
            ((DataOutputStream)this.buffer).writeBytes(binaryRecord.scheme);
            ((DataOutputStream)this.buffer).writeByte(0);
            String h;
            if ((h = binaryRecord.value) == null) {
                h = "";
            }
            ((DataOutputStream)this.buffer).writeBytes(h);
            ((DataOutputStream)this.buffer).writeByte(0);
            ((DataOutputStream)this.buffer).writeLong(binaryRecord.duration);
            ((DataOutputStream)this.buffer).writeLong(binaryRecord.id);
            ((DataOutputStream)this.buffer).write(binaryRecord.data);
            ((DataOutputStream)this.buffer).flush();
            return ((ByteArrayOutputStream)this.resource).toByteArray();
        }
        catch (IOException ex) {
            // The checked IOException is rethrown unchecked so that callers need no throws clause.
            throw new RuntimeException((Throwable)ex);
        }
    }
    
    public final void releaseLock() {
        // The lock is released before its channel is closed. If release throws, the channel close
        // is skipped and only a log line is written.
        try {
            ((FileLock)this.buffer).release();
            ((FileChannel)this.resource).close();
        }
        catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", (Throwable)ex);
        }
    }
    
    /**
     * Both slots are nulled after the descriptor is closed, so any readAt after close fails
     * instead of serving stale bytes.
     */
    @Override
    public final void close() throws IOException {
        final Object resource = this.resource;
        if ((AssetFileDescriptor)resource != null) {
            ((AssetFileDescriptor)resource).close();
        }
        this.resource = null;
        this.buffer = null;
    }
    
    @Override
    public final long getSize() throws IOException {
        // Returns the descriptor's declared length, but on the first call it also reads the whole
        // asset stream into memory in 1024-byte chunks. Later calls reuse that cached array.
        final long length = ((AssetFileDescriptor)this.resource).getLength();
        if ((byte[])this.buffer == null) {
            final InputStream inputStream = ((AssetFileDescriptor)this.resource).createInputStream();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final byte[] b = new byte[1024];
            while (true) {
                final int read = inputStream.read(b);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(b, 0, read);
            }
            this.buffer = byteArrayOutputStream.toByteArray();
        }
        return length;
    }
    
    @Override
    public final int readAt(final long position, final byte[] dst, int offset, int size) {
        final Object buffer = this.buffer;
        if (position >= ((byte[])buffer).length) {
            return -1;
        }
        if (size + position >= ((byte[])buffer).length) {
            int remaining = (int)(((byte[])buffer).length - position);
            if (remaining > dst.length) {
                remaining = dst.length;
            }
            size = remaining;
        }
        System.arraycopy((byte[])this.buffer, (int)position, dst, offset, size);
        return size;
    }
}
