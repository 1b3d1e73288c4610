/*
 * Gives Glide a rewinder over one ByteBuffer. The nested factory wraps each buffer it is given,
 * and each rewindAndGet resets the position to zero and hands back that same buffer.
 */
package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements com.bumptech.glide.load.data.DataRewinder<ByteBuffer>{
    private final ByteBuffer buffer;


    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Only the position is reset and the limit stays as it is, so each reader starts again from
     * the first byte.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    public static class ByteBufferFactory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public com.bumptech.glide.load.data.DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferFetcher(buffer);
        }
    }
}
