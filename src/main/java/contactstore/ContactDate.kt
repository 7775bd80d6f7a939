package contactstore

import events.EventDate

/**
 * A stored event date; year is null for the year-less form.
 */
data class ContactDate(val day: Int, val month: Int, val year: Int?) {
    companion object {
        /**
         * Reads the provider's forms yyyy-MM-dd and --MM-dd; any other text gives null.
         */
        fun parse(text: String?): ContactDate? =
            text?.let { runCatching { EventDate(it).date }.getOrNull() }
                ?.let { ContactDate(it.dayOfMonth, it.month, it.yearOrNull) }
    }
}
