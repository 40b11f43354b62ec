package app.usecase

import android.content.Context
import android.net.Uri
import arrow.core.Either
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.Failure
import coroutines.OtaRepository
import data.DeviceDataSource
import java.io.File

/** A Helium station's firmware update: downloads the image; [repository] leads to the Bluetooth updater. */
class DeviceOtaUseCaseImpl(val repository: OtaRepository, val devices: DeviceDataSource, val context: Context) {
    /** Downloads the firmware for [deviceId] to a file, whose Uri it gives. */
    suspend fun downloadFirmware(deviceId: String): Either<Failure, Uri> =
        when (val response = devices.getFirmware(deviceId)) {
            is ApiSuccess -> {
                val file = File(context.cacheDir, "firmware-$deviceId.zip")
                response.data.use { body -> file.outputStream().use { body.byteStream().copyTo(it) } }
                Either.Right(Uri.fromFile(file))
            }
            is ApiError -> Either.Left(response.error)
        }
}
