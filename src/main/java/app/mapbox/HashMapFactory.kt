/*
 * Supplies a new empty HashMap on every call, wherever a factory function is expected.
 */
package app.mapbox

object HashMapFactory : Function0<HashMap<Any, Any>> {
    override fun invoke(): HashMap<Any, Any> = hashMapOf()
}
