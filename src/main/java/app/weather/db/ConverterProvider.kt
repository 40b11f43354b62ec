package app.weather.db

import converter.Converters
import o2.A_2

/**
 * Every kind yields the same Converters lookup, so kind changes nothing here.
 */
class ConverterProvider(
    val database: A_2,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> database.i.get(Converters::class) as Converters
            else -> database.i.get(Converters::class) as Converters
        }
    }
}
