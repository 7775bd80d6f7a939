/*
 * Sets the ranges of the three pickers once, when the view is inflated.
 */
package com.garsaza.specialdates.addevent.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DatePickerViewBinding
import java.util.Calendar

/** Day, month and year pickers (merge_eventdate_picker) in one row. */
class EventDatePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        val views = DatePickerViewBinding.inflate(LayoutInflater.from(context), this)
        views.dayPicker.minValue = 1
        // Always 31, whatever the month.
        views.dayPicker.maxValue = 31
        views.monthPicker.minValue = 1
        views.monthPicker.maxValue = 12
        views.yearPicker.minValue = FIRST_YEAR
        // The latest year is read at construction, so a picker built before New Year keeps the old
        // year.
        views.yearPicker.maxValue = Calendar.getInstance().get(Calendar.YEAR)
    }

    private companion object {
        const val FIRST_YEAR = 1900
    }
}
