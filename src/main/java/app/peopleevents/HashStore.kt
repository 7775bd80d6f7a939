package app.peopleevents

import core.Preferences

/**
 * Keeps the hash of the last written events in the app's preferences, so it lasts across starts.
 */
class HashStore(private val preferences: Preferences) {
    /**
     * Null until a hash was written.
     */
    fun read(): Int? = if (preferences.contains(KEY)) preferences.getInt(KEY, 0) else null

    fun write(hash: Int) {
        preferences.edit().putInt(KEY, hash).apply()
    }

    private companion object {
        const val KEY = "events_hash"
    }
}
