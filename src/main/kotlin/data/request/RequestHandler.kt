package data.request

import com.britelio.data.models.ApiResponse
import models.Frequency

/** Requests made to a connected station. */
interface RequestHandler {
    /** Waits for the station's next event. */
    suspend fun awaitEvent(): ApiResponse<String>

    /** Sets the station's band, reads its DevEUI and saves the band for it. */
    suspend fun setFrequency(frequency: Frequency): ApiResponse<*>
}
