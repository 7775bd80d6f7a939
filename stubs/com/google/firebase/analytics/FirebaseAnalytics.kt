// Stand-in for the Firebase Analytics service (remote, not available here): keeps and logs each event it is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** Every event sent so far: its name and parameters. */
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle) {
        events += name to params
        Log.i(TAG, "$name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
