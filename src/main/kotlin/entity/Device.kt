package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A station as stored on the phone: where it is, its names and its last temperature and pressure. */
@Entity(tableName = "Device")
class Device(
    @PrimaryKey val id: String,
    val latitude: Double,
    val longitude: Double,
    val temperature: String?,
    val pressure: String?,
    @ColumnInfo(name = "device_name") val deviceName: String?,
    @ColumnInfo(name = "device_model") val deviceModel: String?,
    @ColumnInfo(name = "location_name") val locationName: String?,
    @ColumnInfo(name = "location_region") val locationRegion: String?,
    @ColumnInfo(name = "location_country") val locationCountry: String?,
    @ColumnInfo(name = "location_time_zone") val locationTimeZone: String?,
    @ColumnInfo(name = "location_subregion") val locationSubregion: String?,
) : BaseEntity()
