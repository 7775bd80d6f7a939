package com.garsaza.specialdates.addevent.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The add-event screen's contact picture.
 */
class AvatarPickerView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
