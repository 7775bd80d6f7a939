/*
 * Wraps an auto-complete field that suggests contacts through ContactSuggestionsProvider, built on
 * the IO dispatcher, and reports either typed text through onTextChanged or a picked contact
 * through onContactSelected. Picking a suggestion writes the contact's full name into the field
 * and disables it. The clear button enables and empties the field again so typing can resume. A
 * separately attached ClearButtonWatcher keeps that button's visibility in step with the text.
 */
package com.garsaza.specialdates.addevent.ui

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.AdapterView.OnItemClickListener
import android.widget.LinearLayout
import android.widget.TextView
import contacts.Contact
import contacts.ContactUseCase
import core.Injector
import core.layoutInflater
import app.ui.binding.ContactSuggestionBinding
import images.ImageLoader
import javax.inject.Inject
import keyboard.hide
import kotlinx.coroutines.Dispatchers
import suggestions.ContactSuggestionsProvider
import text.TextChangedWatcher
import util.runAndReturnTrue

class ContactSuggestionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var contactUseCase: ContactUseCase

    var onContactSelected: ((Contact) -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null

    private val textWatcher = TextChangedWatcher { text ->
        // A picked suggestion's name is first written in by the field's own completion.
        if (!binding.autoCompleteView.isPerformingCompletion) onTextChanged?.invoke(text)
    }

    private val binding: ContactSuggestionBinding

    init {
        // Injection must come first, because the provider and adapter built below read the
        // lateinit fields.
        Injector.componentFor(this).inject(this)

        orientation = LinearLayout.HORIZONTAL

        // The text watcher is declared above this assignment but reads binding only when text
        // changes, which happens after this point.
        binding = ContactSuggestionBinding.inflate(layoutInflater, this)
        val provider = ContactSuggestionsProvider(contactUseCase, Dispatchers.IO)

        binding.autoCompleteView.apply {
            addTextChangedListener(textWatcher)
            val adapter = ContactSuggestionAdapter(provider, imageLoader)

            setAdapter(adapter)

            // The text watcher is detached while the chosen name is written in again, so with the
            // completion check above onTextChanged reports only typed text; then it is reattached.
            onItemClickListener = OnItemClickListener { _, _, position, _ ->
                this.removeTextChangedListener(textWatcher)

                val contact = adapter.getItem(position)
                onContactSelected?.invoke(contact)

                binding.autoCompleteView.setText(contact.displayName.fullName)
                // Disabling keeps the picked name in place until the clear button is pressed.
                binding.autoCompleteView.isEnabled = false

                this@apply.addTextChangedListener(textWatcher)
            }
            // This watcher is never detached, so it also sees the name written on a pick and shows
            // the clear button for it.
            addTextChangedListener(ClearButtonWatcher(binding))

            // Every editor action hides the keyboard and is reported as handled.
            setOnEditorActionListener { textView: TextView, _: Int, _: KeyEvent? ->
                runAndReturnTrue { textView.hide() }
            }
        }

        binding.clearButton.setOnClickListener {
            TransitionManager.beginDelayedTransition(this@ContactSuggestionView)
            binding.autoCompleteView.isEnabled = true
            // Unlike a picked name, this clearing passes through the attached text watcher.
            binding.autoCompleteView.setText(null)
        }
    }
}
