package com.britelio.data.models

import G9.E_2
import G9.K_2
import G9.l_2
import G9.r_2
import G9.u_2
import java.time.LocalDate

class WeatherDataJsonAdapter(moshi: E_2) : l_2<WeatherData>() {

    /**
     * Positions here are the branch numbers in the read loop.
     */
    private val options = X2.e_2.v("date", "tz", "hourly", "daily")

    private val localDateAdapter = moshi.a<LocalDate>(LocalDate::class.java, emptySet(), "date")
    private val stringAdapter = moshi.a<String?>(String::class.java, emptySet(), "tz")
    private val listOfHourlyAdapter =
        moshi.a<List<HourlyWeather>?>(
            K_2.f(List::class.java, HourlyWeather::class.java),
            emptySet(),
            "hourly"
        )
    /**
     * A null or missing daily stays null.
     */
    private val dailyDataAdapter = moshi.a<DailyData?>(DailyData::class.java, emptySet(), "daily")

    override fun a(reader: r_2): WeatherData {
        var date: LocalDate? = null
        var tz: String? = null
        var hourly: List<HourlyWeather>? = null
        var daily: DailyData? = null

        reader.h()
        while (reader.G()) {
            when (reader.n0(options)) {
                // date cannot be null: an explicit null fails here, and a missing key fails when
                // the object is built below.
                0 -> { date = localDateAdapter.a(reader) ?: throw H9.e_2.j("date", "date", reader) }
                1 -> { tz = stringAdapter.a(reader) }
                2 -> { hourly = listOfHourlyAdapter.a(reader) }
                3 -> { daily = dailyDataAdapter.a(reader) }
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.v()

        return WeatherData(
            date = date ?: throw H9.e_2.e("date", "date", reader),
            tz = tz,
            hourly = hourly,
            daily = daily
        )
    }

    /**
     * A null value throws; nullable WeatherData needs the nullSafe wrapper named in the message.
     */
    override fun d(writer: u_2, value: WeatherData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.y("date")
        localDateAdapter.d(writer, value.date)
        writer.y("tz")
        stringAdapter.d(writer, value.tz)
        writer.y("hourly")
        listOfHourlyAdapter.d(writer, value.hourly)
        writer.y("daily")
        dailyDataAdapter.d(writer, value.daily)
        writer.i()
    }

    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(WeatherData)") }
}
