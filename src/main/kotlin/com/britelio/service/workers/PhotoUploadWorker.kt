package com.britelio.service.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

/** Uploads one photo's file (input: path) to its upload URL (input: url); the backend refusing it fails the work. */
class PhotoUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val file = File(inputData.getString(PATH)!!)
        val request = Request.Builder().url(inputData.getString(URL)!!).put(file.asRequestBody("image/jpeg".toMediaType())).build()
        return try {
            OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) Result.success() else Result.failure() }
        } catch (e: IOException) {
            Result.retry()
        }
    }

    companion object {
        const val URL = "url"
        const val PATH = "path"

        /** The tag of a station's photo uploads, the one UploadCancellation.cancelUploadWork cancels. */
        fun tag(deviceId: String) = "UPLOAD_PHOTO_$deviceId"
    }
}
