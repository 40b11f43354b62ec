package com.britelio.data.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Moshi adapter methods for the models' java.time values, as ISO-8601 strings; the app's Moshi adds it. */
class JavaTimeAdapter {
    @ToJson
    fun localDateToJson(value: LocalDate): String = value.toString()

    @FromJson
    fun localDateFromJson(value: String): LocalDate = LocalDate.parse(value)

    @ToJson
    fun zonedDateTimeToJson(value: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    @FromJson
    fun zonedDateTimeFromJson(value: String): ZonedDateTime = ZonedDateTime.parse(value)
}
