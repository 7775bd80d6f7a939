/*
 * Robolectric tests for the date widgets. HapticNumberPicker must report each committed value
 * change with its old and new value and perform haptic feedback. EventDatePicker must give its
 * day, month and year pickers the ranges a calendar date needs.
 */
package com.garsaza.specialdates.addevent.ui

import android.view.ContextThemeWrapper
import android.widget.EditText
import app.ui.binding.DatePickerViewBinding
import com.garsaza.specialdates.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DatePickerTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SpecialDates)

    @Test
    fun hapticNumberPickerPassesEachValueChangeOnWithFeedback() {
        val picker = HapticNumberPicker(context, null).apply { minValue = 1; maxValue = 31 }
        val heard = mutableListOf<Pair<Int, Int>>()
        picker.setOnValueChangedListener { _, old, new -> heard += old to new }
        // The picker's text input is an internal EditText child, found by type.
        val input = (0 until picker.childCount).map(picker::getChildAt).filterIsInstance<EditText>().first()

        // A typed value is committed when the picker's text field loses focus.
        for (typed in listOf("5", "17")) {
            input.setText(typed)
            // Calling the focus listener directly stands in for the user leaving the field.
            input.onFocusChangeListener.onFocusChange(input, false)
        }

        // The first change starts from 1, the minimum value, which the picker holds before any
        // input.
        assertEquals(listOf(1 to 5, 5 to 17), heard)
        // Only the last feedback constant the picker performed is checked.
        assertEquals(12, shadowOf(picker).lastHapticFeedbackPerformed())
    }

    @Test
    fun eventDatePickerGivesDayMonthAndYearTheirRanges() {
        // Binding the view itself relies on it inflating its own three pickers.
        val views = DatePickerViewBinding.bind(EventDatePicker(context, null))

        assertEquals(1 to 31, views.dayPicker.minValue to views.dayPicker.maxValue)
        assertEquals(1 to 12, views.monthPicker.minValue to views.monthPicker.maxValue)
        // The upper year bound follows the current year, so the expected value is computed at run
        // time.
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(1900 to thisYear, views.yearPicker.minValue to views.yearPicker.maxValue)
    }
}
