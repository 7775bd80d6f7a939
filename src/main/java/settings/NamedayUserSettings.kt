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
        const val KEY_LOCALE = "nameday_locale"
        const val KEY_LAST_NAME_FIRST = "nameday_last_name_first"
    }
}

/**
 * The chosen name-day calendar; the one the app ships until the user picks another.
 */
val NamedayUserSettings.locale: NamedayLocale
    get() = NamedayLocale.valueOf(preferences.getString(NamedayUserSettings.KEY_LOCALE, null) ?: NamedayLocale.CS.name)

/**
 * Whether display names start with the last name; first name first until the user says so.
 */
val NamedayUserSettings.isLastNameFirst: Boolean
    get() = preferences.getBoolean(NamedayUserSettings.KEY_LAST_NAME_FIRST, false)
