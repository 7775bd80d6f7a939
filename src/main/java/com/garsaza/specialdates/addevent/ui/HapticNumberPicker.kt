/*
 * A number picker that gives haptic feedback on every value change and still forwards each change
 * to the listener a caller sets.
 */
package com.garsaza.specialdates.addevent.ui

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.NumberPicker

class HapticNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        super.setOnValueChangedListener { picker, oldVal, newVal ->
            valueChangeListener?.onValueChange(picker, oldVal, newVal)
            performHapticFeedback(HapticFeedbackConstants.GESTURE_START)
        }
    }

    private var valueChangeListener: NumberPicker.OnValueChangeListener? = null

    /**
     * Stores the caller's listener rather than replacing the internal one set in init, which
     * bypasses this override by calling super.
     */
    override fun setOnValueChangedListener(listener: NumberPicker.OnValueChangeListener?) {
        valueChangeListener = listener
    }
}
