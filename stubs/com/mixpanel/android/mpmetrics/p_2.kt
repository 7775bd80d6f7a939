// Stand-in for the Mixpanel analytics client (remote service, not available here): keeps and logs each event it is sent.
package com.mixpanel.android.mpmetrics

import android.content.Context
import android.util.Log
import md.c_2

class p_2 private constructor() {
    /** Every event sent so far: its name and properties. */
    val events = mutableListOf<Pair<String, c_2>>()

    fun P(name: String, properties: c_2) {
        events += name to properties
        Log.i(TAG, "$name $properties")
    }

    companion object {
        private const val TAG = "Mixpanel"
        private val instances = HashMap<String, p_2>()

        /** The instance for token: one per token. */
        @JvmStatic
        fun y(context: Context, token: String): p_2 =
            synchronized(instances) { instances.getOrPut(token) { p_2() } }
    }
}
