package app.weather.db

import converter.Converters

/** A DAO of the weather database, holding the database's [Converters]. */
interface ConverterSource {
    fun converters(): Converters
}
