/*
 * Yields the keys of an IntKeyedArray in index order through a(). hasNext rereads map.size() on
 * each call, so it follows the current size.
 */
package app.collections;

public final class IntIndexIterator extends xb.y_2 {
    public int index;
    public final IntKeyedArray map;

    public IntIndexIterator(IntKeyedArray map) {
        this.map = map;
    }

    @Override
    public final int a() {
        IntKeyedArray array;
        int nextIndex;

        nextIndex = index++;
        array = this.map;
        return array.keyAt(nextIndex);
    }

    @Override
    public final boolean hasNext() {
        return index < this.map.size();
    }
}
