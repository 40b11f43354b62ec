/*
 * Routes every push through pushNonNull. The search and remove overrides return false or -1 at
 * once for an argument that is neither null nor a CaretState, so it never reaches the inherited
 * Vector search.
 */
package text.match;

import app.flag.CaretState;

import java.util.Stack;

/** Stack of {@link CaretState}; pushing {@code null} clears it instead. */
public final class NodeStack extends Stack<CaretState> {

    @Override
    public final boolean contains(Object obj) {
        return (obj == null || obj instanceof CaretState) && super.contains(obj);
    }

    public final CaretState pushNonNull(CaretState item) {
        if (item != null) {
            return (CaretState) super.push(item);
        } else {
            // Empties the whole stack and returns null; for example, push(a), push(b), push(null)
            // leaves size 0.
            this.removeAllElements();
            return null;
        }
    }

    @Override
    public final int indexOf(Object obj) {
        return (obj == null || obj instanceof CaretState) ? super.indexOf(obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return (obj == null || obj instanceof CaretState) ? super.lastIndexOf(obj) : -1;
    }

    @Override
    public final CaretState push(CaretState item) {
        return this.pushNonNull(item);
    }

    @Override
    public final boolean remove(Object obj) {
        return (obj == null || obj instanceof CaretState) && super.remove(obj);
    }

}
