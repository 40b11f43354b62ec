package com.britelio.data.models

import G9.E_2
import G9.l_2
import G9.r_2
import G9.u_2
import data.MessageType
import java.lang.reflect.Constructor

class WXMRemoteMessageJsonAdapter(moshi: E_2) : l_2<WXMRemoteMessage>() {

    /**
     * The position of each name is the branch number matched in the read loop, so this order must
     * stay in step with the when branches.
     */
    private val options = X2.e_2.v("type", "url", "deviceId")

    private val typeAdapter = moshi.a<MessageType>(MessageType::class.java, emptySet(), "type")
    private val urlAdapter = moshi.a<String?>(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<WXMRemoteMessage>? = null

    override fun a(reader: r_2): WXMRemoteMessage {
        var type: MessageType? = null
        var url: String? = null
        var deviceId: String? = null
        // Cleared bits mark the optional properties that were present in the JSON
        var mask = -1

        reader.h()
        while (reader.G()) {
            when (reader.n0(options)) {
                // type is required and has no bit in the mask; an explicit null is rejected here.
                0 -> type = typeAdapter.a(reader) ?: throw H9.e_2.j("type", "type", reader)
                1 -> {
                    url = urlAdapter.a(reader)
                    // The bit is cleared even when the value read is null, because presence is
                    // what counts.
                    mask = mask and 2.inv()
                }
                2 -> {
                    // deviceId reuses the nullable String adapter built for url.
                    deviceId = urlAdapter.a(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.v()

        // Starting from -1, clearing bits 1 and 2 gives -7, so this path runs only when both url
        // and deviceId appeared.
        if (mask == -7) {
            return WXMRemoteMessage(
                type = type ?: throw H9.e_2.e("type", "type", reader),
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
            H9.e_2.c
        ).also { constructorRef = it }
        // Bits still set in the mask select which of url and deviceId take their defaults.
        return constructor.newInstance(
            type ?: throw H9.e_2.e("type", "type", reader),
            url,
            deviceId,
            mask,
            null
        )
    }

    override fun d(writer: u_2, value: WXMRemoteMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.y("type")
        typeAdapter.d(writer, value.type)
        writer.y("url")
        urlAdapter.d(writer, value.url)
        writer.y("deviceId")
        urlAdapter.d(writer, value.deviceId)
        writer.i()
    }

    override fun toString() = buildString(38) { append("GeneratedJsonAdapter(WXMRemoteMessage)") }
}
