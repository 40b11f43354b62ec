/*
 * Converts a named raw value into a bindgen Value once, at construction, so a bad value fails when
 * the object is built rather than later.
 */
package mapbox.value

import O4.j_2
import com.mapbox.bindgen.Value

public class PropertyValue(public val name: String?, public val rawValue: Any?) {
    public val value: Value

    init {
        try {
            this.value = j_2.b(this.rawValue as Any)
        } catch (exception: IllegalArgumentException) {
            // The new message names the property, and the original exception's cause becomes the
            // new cause.
            throw IllegalArgumentException("Incorrect property value for ${this.name}: ${exception.message}", exception.cause)
        }
    }

    public override fun toString(): String = "%s: %s".format(name, rawValue)
}
