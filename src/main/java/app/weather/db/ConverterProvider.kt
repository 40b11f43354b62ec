/*
 * Supplies the database's registered Converters instance when invoked as a no-argument function;
 * both kind values fetch it the same way.
 */
package app.weather.db

import converter.Converters
import androidx.room.RoomDatabase

class ConverterProvider(
    val database: RoomDatabase,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> database.getTypeConverter(Converters::class.java) as Converters
            else -> database.getTypeConverter(Converters::class.java) as Converters
        }
    }
}
