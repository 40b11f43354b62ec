/*
 * Converts arguments to text for "%s" templates and builds a q9.e_2 from a RoutablePoint.
 * lenientFormat works in two passes: first it replaces every argument in the array with its string
 * form, then it fills placeholders in the template in order. Because of this order, a failing
 * toString is dealt with before any output is built.
 */
package app.util

import com.mapbox.search.internal.bindgen.RoutablePoint
import java.util.logging.Level
import java.util.logging.Logger

object FormatUtils {

    /**
     * Passes the routable point's point and then its name to the q9.e_2 constructor.
     */
    @JvmStatic
    fun mapRoutablePoint(
        routablePoint: RoutablePoint
    ): q9.e_2 = q9.e_2(routablePoint.getPoint(), routablePoint.getName())

    // Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
    @JvmStatic
    fun lenientFormat(
        template: String,
        vararg args: Any?
    ): String {
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        var i = 0
        while (true) {
            if (i >= values.size) {
                break
            }
            val obj = values[i]
            val text: String
            if (obj == null) {
                text = "null"
            } else {
                // A throwing toString does not stop formatting: the failure is logged as a
                // warning, and the argument becomes text of the form "<ClassName@hexHash threw
                // ExceptionClassName>".
                text = try {
                    obj.toString()
                } catch (e: Exception) {
                    val loc = obj.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(obj))
                    val logger = Logger.getLogger("com.google.common.base.Strings")
                    val level = Level.WARNING
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".plus(loc), e)
                    "<" + loc + " threw " + e.javaClass.name + ">"
                }
            }
            values[i] = text
            i++
        }
        val sb = StringBuilder(values.size * 16 + template.length)
        var templateStart = 0
        var i2 = 0
        while (i2 < values.size) {
            // Placeholders are filled left to right, and the search stops when the arguments run
            // out, so "a %s b %s" with the single argument 1 gives "a 1 b %s".
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            sb.append(template, templateStart, placeholderStart)
            sb.append(values[i2])
            i2++
            templateStart = placeholderStart + 2
        }
        sb.append(template, templateStart, template.length)
        // Arguments left over after the template's placeholders are used up are appended in
        // brackets: "x=%s" with 1, 2, 3 gives "x=1 [2, 3]".
        if (i2 < values.size) {
            sb.append(" [")
            sb.append(values[i2++])
            while (i2 < values.size) {
                sb.append(", ")
                sb.append(values[i2++])
            }
            sb.append(']')
        }
        return sb.toString()
    }

}
