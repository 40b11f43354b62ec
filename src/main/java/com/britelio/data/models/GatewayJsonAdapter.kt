/*
 * Converts a JSON object to and from Gateway with Moshi, mapping snake_case keys onto the eight
 * Gateway fields. Reading matches each key by its position in the options list and decodes it with
 * one of three delegate adapters taken from the Moshi instance. Unknown keys are skipped, and
 * missing keys leave fields null. Writing emits all eight keys in a fixed order.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class GatewayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Gateway>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every index after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "model",
        "firmware",
        "last_activity",
        "serial_number",
        "gps_sats",
        "gps_sats_last_activity",
        "wifi_rssi",
        "wifi_rssi_last_activity"
    )

    /**
     * One nullable String adapter serves model, serial_number, gps_sats and wifi_rssi.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "model"
    )

    private val firmwareAdapter: JsonAdapter<Firmware?> = moshi.adapter(
        Firmware::class.java, emptySet(), "firmware"
    )

    /**
     * Serves all three timestamp keys; Moshi has no built-in adapter for java.time types, so the
     * Moshi instance must have one registered or this lookup fails when the adapter is
     * constructed.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "lastActivity"
    )

    /**
     * Returns a non-null Gateway; a JSON null in place of the object fails at beginObject instead.
     */
    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): Gateway {
        var model: String? = null
        var firmware: Firmware? = null
        var lastActivity: ZonedDateTime? = null
        var serialNumber: String? = null
        var gpsSats: String? = null
        var gpsSatsLastActivity: ZonedDateTime? = null
        var wifiRssi: String? = null
        var wifiRssiLastActivity: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> model = stringAdapter.fromJson(reader)
                1 -> firmware = firmwareAdapter.fromJson(reader)
                2 -> lastActivity = zonedDateTimeAdapter.fromJson(reader)
                3 -> serialNumber = stringAdapter.fromJson(reader)
                4 -> gpsSats = stringAdapter.fromJson(reader)
                5 -> gpsSatsLastActivity = zonedDateTimeAdapter.fromJson(reader)
                6 -> wifiRssi = stringAdapter.fromJson(reader)
                7 -> wifiRssiLastActivity = zonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for an unknown key, so both the name and its value
                    // are consumed to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, and a key repeated in the input keeps its last value.
        return Gateway(
            model,
            firmware,
            lastActivity,
            serialNumber,
            gpsSats,
            gpsSatsLastActivity,
            wifiRssi,
            wifiRssiLastActivity
        )
    }

    override fun toJson(writer: JsonWriter, value: Gateway?) {
        // A null Gateway is refused here; callers needing null output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        stringAdapter.toJson(writer, value.model)

        writer.name("firmware")
        firmwareAdapter.toJson(writer, value.firmware)

        writer.name("last_activity")
        zonedDateTimeAdapter.toJson(writer, value.lastActivity)

        writer.name("serial_number")
        stringAdapter.toJson(writer, value.serialNumber)

        writer.name("gps_sats")
        stringAdapter.toJson(writer, value.gpsSats)

        writer.name("gps_sats_last_activity")
        zonedDateTimeAdapter.toJson(writer, value.gpsSatsLastActivity)

        writer.name("wifi_rssi")
        stringAdapter.toJson(writer, value.wifiRssi)

        writer.name("wifi_rssi_last_activity")
        zonedDateTimeAdapter.toJson(writer, value.wifiRssiLastActivity)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Gateway)"
    }
}
