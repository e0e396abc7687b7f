/*
 * Iterates a LazyList whose items list caches values pulled from its underlying iterator.
 * Iterators over the same LazyList share that cache, so each underlying element is pulled once,
 * and remove is unsupported.
 */
package app.ads;

import java.util.Iterator;

public final class LazyIterator implements Iterator {
    public final LazyList source;
    public int position;

    public LazyIterator(LazyList source) {
        this.source = source;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return position < source.items.size() || source.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (position < source.items.size()) {
            return source.items.get(position++);
        } else {
            // Past the cache, this pulls one element, appends it and recurses; the recursive call
            // then finds it at position and advances. When the source is exhausted, the source
            // iterator's next() decides what happens.
            source.items.add(source.iterator.next());
            return next();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
