// Stand-in for Firebase Cloud Messaging (its push service can't be reached here): gives this
// installation a push token of its own, kept in the app's storage, as the service registers one.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    val token: Task<String>
        get() {
            val store = context.getSharedPreferences("push_registration", Context.MODE_PRIVATE)
            val token = store.getString("token", null) ?: UUID.randomUUID().toString().also {
                store.edit().putString("token", it).apply()
            }
            return Tasks.forResult(token)
        }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = FirebaseMessaging(context.applicationContext)
    }
}
