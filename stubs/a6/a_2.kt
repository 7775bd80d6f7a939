// Stand-in for the Firebase Analytics parameters builder: collects string parameters into a Bundle.
package a6

import android.os.Bundle

class a_2 {
    private val bundle = Bundle()

    fun b(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun a(): Bundle = bundle
}
