package models

/** The LoRa frequency plans (bands) a Helium station can be set to. */
enum class Frequency {
    EU868,
    US915,
    AU915,
    CN470,
    KR920,
    IN865,
    RU864,
    AS923_1,
    AS923_1B,
    AS923_2,
    AS923_3,
    AS923_4
}
