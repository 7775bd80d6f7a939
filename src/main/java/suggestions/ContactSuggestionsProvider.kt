package suggestions

import contacts.Contact
import contacts.ContactUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Finds the contacts whose name holds the typed text, ignoring case, on the given dispatcher.
 */
class ContactSuggestionsProvider(
    private val contactUseCase: ContactUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun suggestionsFor(text: String): List<Contact> = withContext(dispatcher) {
        contactUseCase.contacts().filter { it.displayName.fullName.contains(text.trim(), ignoreCase = true) }
    }
}
