/*
 * Shows one event date as a tappable label with an icon and a remove button, formatting the date
 * with the injected DateLabelCreator. Setting date animates the change, and the remove button is
 * visible only while a date is set. Tapping the label passes the current date, which may be null,
 * to onEventClicked. The remove button only calls onClearClicked and leaves date unchanged, so the
 * owner has to set date to null.
 */
package com.garsaza.specialdates.addevent.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import core.Injector
import app.ui.binding.EventLabelViewBinding
import date.Date
import date.DateLabelCreator
import javax.inject.Inject
import transitions.Transitions

class EventLabelView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @Inject lateinit var dateLabelCreator: DateLabelCreator

    /**
     * The setters for hint and icon run only on assignment, so the default 0 is never pushed to
     * the views.
     */
    var hint: Int = 0
        set(value) {
            binding.datePicker.setHint(value)
            field = value
        }
    var icon: Int = 0
        set(value) {
            binding.eventIcon.setImageResource(value)
            field = value
        }
    var date: Date? = null
        set(value) {
            // The transition starts before the text and the button visibility change, so both
            // changes are animated.
            Transitions.beginDelayedTransition(this)
            if (value == null) {
                binding.datePicker.text = null
                binding.removeButton.visibility = View.GONE
            } else {
                binding.datePicker.text = dateLabelCreator.format(value)
                binding.removeButton.visibility = View.VISIBLE
            }
            field = value
        }

    var onEventClicked: ((Date?) -> Unit)? = null
    var onClearClicked: (() -> Unit)? = null
    private val binding: EventLabelViewBinding

    init {
        Injector.componentFor(this).inject(this)

        orientation = LinearLayout.HORIZONTAL

        binding = EventLabelViewBinding.inflate(LayoutInflater.from(context), this)
        binding.datePicker.setOnClickListener { onEventClicked?.invoke(date) }
        binding.removeButton.setOnClickListener { onClearClicked?.invoke() }
    }
}
