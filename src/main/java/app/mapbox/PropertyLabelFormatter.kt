package app.mapbox

import mapbox.value.PropertyValue

/**
 * Formats a property value as "name = value".
 */
object PropertyLabelFormatter : (PropertyValue) -> String {
    /**
     * A property named "opacity" with value 0.5 yields "opacity = 0.5".
     */
    override fun invoke(property: PropertyValue): String {
        val propertyName = property.name
        val propertyValue: Any = property.value
        return "$propertyName = $propertyValue"
    }
}
