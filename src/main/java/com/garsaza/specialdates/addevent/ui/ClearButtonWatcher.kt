/*
 * Shows the clear button of a contact suggestion layout only while the watched text is non-blank,
 * checking after every edit; the other two callbacks do nothing.
 */
package com.garsaza.specialdates.addevent.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.ContactSuggestionBinding

class ClearButtonWatcher(private val binding: ContactSuggestionBinding) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        binding.clearButton.run {
            // Text made only of whitespace counts as blank, so typing spaces keeps the button
            // gone.
            visibility = if (!editable.toString().isBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
