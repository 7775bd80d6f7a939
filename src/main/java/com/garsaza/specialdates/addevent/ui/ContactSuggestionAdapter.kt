/*
 * Backs a contact suggestion list. The filter asks ContactSuggestionsProvider for matches to the
 * typed text and stores them in contacts, and getView draws each match by name and photo through
 * ImageLoader.
 */
package com.garsaza.specialdates.addevent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import com.garsaza.specialdates.R
import contacts.Contact
import images.ImageLoader
import kotlinx.coroutines.runBlocking
import suggestions.ContactSuggestionsProvider

/**
 * The contacts that match the typed text, each row with the contact's photo and name.
 */
class ContactSuggestionAdapter(
    private val provider: ContactSuggestionsProvider,
    private val imageLoader: ImageLoader
) : BaseAdapter(), Filterable {
    /**
     * Replaced as a whole by publishResults, and it starts empty, so no rows show before the first
     * filter run.
     */
    private var contacts = emptyList<Contact>()

    override fun getCount() = contacts.size

    override fun getItem(position: Int): Contact = contacts[position]

    override fun getItemId(position: Int) = contacts[position].contactID

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, so every field it shows is set again below.
        val row = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.row_contact_suggestion, parent, false)
        val contact = getItem(position)
        row.findViewById<TextView>(R.id.suggestion_name).text = contact.displayName.fullName
        imageLoader.loadContactPhoto(contact, row.findViewById<ImageView>(R.id.suggestion_photo))
        return row
    }

    /**
     * Filtering runs on the filter's own thread; the results replace the list on the main thread.
     */
    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            // runBlocking waits for the suspend call on the filter thread, and a null constraint
            // searches for the empty string.
            val found = runBlocking { provider.suggestionsFor(constraint?.toString().orEmpty()) }
            values = found
            count = found.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The cast holds because performFiltering stores the provider's list in values.
            contacts = results.values as List<Contact>
            notifyDataSetChanged()
        }

        // A chosen suggestion becomes the contact's full name as text.
        override fun convertResultToString(resultValue: Any?) = (resultValue as Contact).displayName.fullName
    }
}
