/*
 * Converts a WXMRemoteMessage to and from a JSON object with the keys "type", "url" and
 * "deviceId", using adapters taken from the given Moshi instance. fromJson accepts keys in any
 * order and skips unknown ones. It records in a bit mask which of url and deviceId were present.
 * When both appeared it calls the normal constructor; otherwise it uses a reflected constructor
 * that is looked up once and cached in a volatile field. toJson writes all three keys every time.
 */
package com.britelio.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import data.MessageType
import java.lang.reflect.Constructor

class WXMRemoteMessageJsonAdapter(moshi: Moshi) : JsonAdapter<WXMRemoteMessage>() {

    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("type", "url", "deviceId")

    private val typeAdapter = moshi.adapter<MessageType>(MessageType::class.java, emptySet(), "type")
    private val urlAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "url")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; two threads
     * racing on the first lookup both look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<WXMRemoteMessage>? = null

    override fun fromJson(reader: JsonReader): WXMRemoteMessage {
        var type: MessageType? = null
        var url: String? = null
        var deviceId: String? = null
        // Cleared bits mark the optional properties that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here, while a missing type key fails later
                // with a missing-property error.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    url = urlAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // deviceId is also a nullable string, so it reuses the same string adapter as
                    // url.
                    deviceId = urlAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields sent by the server do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 (url) and bit 4 (deviceId) cleared is -7, so this branch runs only when
        // both keys were present; for example, only url present leaves mask at -3.
        if (mask == -7) {
            return WXMRemoteMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                url = url,
                deviceId = deviceId
            )
        }

        // Use the synthetic defaults constructor so absent properties get their default values
        val constructor = constructorRef ?: WXMRemoteMessage::class.java.getDeclaredConstructor(
            MessageType::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Bits still set in mask mark parameters that take their default values; the trailing null
        // fills the marker parameter slot.
        return constructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            url,
            deviceId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: WXMRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("deviceId")
        urlAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString() = buildString(38) { append("GeneratedJsonAdapter(WXMRemoteMessage)") }
}
