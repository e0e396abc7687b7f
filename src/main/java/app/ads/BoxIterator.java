/*
 * Reads boxes from a BufferChannel between position and size, parsing each one with a
 * DefaultBoxParser. hasNext fetches the next box ahead of time into current, and next hands that
 * held box out first, so callers can mix the two calls. The EMPTY sentinel in current records that
 * the stream has ended.
 */
package app.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator of boxes read from a {@link BufferChannel} by a {@link BoxParser}.
 */
public class BoxIterator implements Iterator, Closeable, BoxParent {

    public static final EmptyBox EMPTY = new EmptyBox();

    static {
        LogSupport.forClass(BoxIterator.class);
    }

    public BoxParser factory;
    public BufferChannel channel;
    public MediaBox current = null;
    public long position = 0L;
    public long size = 0L;
    public final ArrayList<MediaBox> entries = new ArrayList<MediaBox>();

    @Override
    public final MediaBox next() {
        if (current != null && current != EMPTY) {
            MediaBox ret = current;
            current = null;
            return ret;
        } else if (channel != null && position < size) {
            try {
                // Under the channel's lock, the buffer is moved to this iterator's own offset
                // before parsing, and the offset the parser reaches is read back afterwards. Other
                // code holding the same lock therefore can't move the buffer in between.
                synchronized (channel) {
                    ((Buffer) channel.buffer).position((int) position);
                    MediaBox box = ((DefaultBoxParser) factory).parseBox(channel, this);
                    position = channel.position();
                    return box;
                }
            } catch (EOFException ex) {
                throw new NoSuchElementException();
            } catch (IOException ex) {
                throw new NoSuchElementException();
            }
        } else {
            // Marks the stream as ended, so later hasNext calls answer false without touching the
            // channel.
            this.current = EMPTY;
            throw new NoSuchElementException();
        }
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public final boolean hasNext() {
        if (this.current == EMPTY) {
            return false;
        }
        if (this.current != null) {
            return true;
        }
        // Fetches ahead by calling next. A box is kept in current, and a failure sets current to
        // EMPTY so the end is remembered.
        try {
            this.current = next();
            return true;
        } catch (NoSuchElementException ex) {
            this.current = EMPTY;
            return false;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // Joins the entries with ';', so entries A and B give "BoxIterator[A;B]" for this class.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("[");
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) {
                builder.append(";");
            }
            builder.append(entries.get(i).toString());
        }
        return builder.append("]").toString();
    }
}
