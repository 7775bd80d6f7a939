package com.garsaza.specialdates.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The image view a search result's avatar is shown in. */
class ColorImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
