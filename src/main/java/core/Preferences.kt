package core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own SharedPreferences.
 */
class Preferences(context: Context) :
    SharedPreferences by context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
