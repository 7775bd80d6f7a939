// Stand-in for the Firebase Analytics parameters builder: collects string parameters into a Bundle.
package com.google.firebase.analytics

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
