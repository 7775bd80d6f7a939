package common

import android.content.res.Resources

/**
 * Texts from the app's string resources.
 */
class Strings(private val resources: Resources) {
    fun getString(id: Int): String = resources.getString(id)
}
