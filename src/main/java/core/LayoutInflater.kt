package core

import android.view.LayoutInflater
import android.view.View

/**
 * The LayoutInflater of the view's context.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
