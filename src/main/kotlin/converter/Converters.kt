package converter

import androidx.room.ProvidedTypeConverter

/**
 * The weather database's type converters, handed to Room by the app: a ZonedDateTime is stored as
 * its ISO text and a Date as epoch milliseconds. The generated binders and loaders
 * (EntityBinder, HourlyHistoryLoader) convert inline and only look the converters up.
 */
@ProvidedTypeConverter
class Converters
