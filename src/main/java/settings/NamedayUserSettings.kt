package settings

import core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's nameday choices, read from the app's preferences.
 */
class NamedayUserSettings(val preferences: Preferences) {
    /**
     * Emits whether namedays are enabled; off until the user turns them on.
     */
    fun isEnabled(): Flow<Boolean> = flow { emit(preferences.getBoolean(KEY_ENABLED, false)) }

    companion object {
        const val KEY_ENABLED = "nameday_enabled"
    }
}
