package text

import android.text.Editable
import android.text.TextWatcher

/**
 * Calls back with the whole new text after each change.
 */
class TextChangedWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        onTextChanged(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
