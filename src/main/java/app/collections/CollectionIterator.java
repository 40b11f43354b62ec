/*
 * Walks an ArrayMap or an ArrayBackedSet by index. Kind 0 yields keys, kind 1 yields values and
 * kind 2 yields set elements. The size is taken from the collection once, at construction, and
 * after that only remove() changes it. Changes made to the collection outside this iterator are
 * therefore not seen.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator, Mb.a_2 {
    public int size;

    /**
     * Allows one remove() for each next(); next() sets it and remove() clears it.
     */
    public boolean canRemove;
    public int cursor;
    public Object collection;
    public int kind;

    public CollectionIterator(int size) {
        this.size = size;
    }

    public CollectionIterator(ArrayMap collection, int kind) {
        this(collection.size);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.collection = collection;
                break;
            default:
                this.collection = collection;
                break;
        }
    }

    public CollectionIterator(ArrayBackedSet collection) {
        this(collection.size);
        this.kind = 2;
        this.collection = collection;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result;
        int i = this.cursor;
        switch (kind) {
            case 0:
                result = ((ArrayMap) collection).keyAt(i);
                break;
            case 1:
                result = ((ArrayMap) collection).valueAt(i);
                break;
            default:
                result = ((ArrayBackedSet) collection).elements[i];
                break;
        }
        this.cursor++;
        this.canRemove = true;
        return result;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Stepping the cursor back makes it point at the element just returned. Example: with size
        // 3, after two next() calls the cursor is 2. remove() drops index 1 and sets size to 2.
        // Since 1 < 2, the next next() reads index 1 again.
        this.cursor--;
        switch (kind) {
            case 0:
            case 1:
                ((ArrayMap) collection).removeAt(this.cursor);
                break;
            default:
                ((ArrayBackedSet) collection).removeAt(this.cursor);
                break;
        }
        this.size--;
        this.canRemove = false;
    }
}
