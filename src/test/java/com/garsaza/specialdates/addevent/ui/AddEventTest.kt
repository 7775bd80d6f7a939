/*
 * Robolectric tests for two pieces of the add-event screen, the contact suggestion field and the
 * event label view. The first test seeds contacts, one with a photo, through TestContacts. It
 * types a fragment, waits for the suggestion adapter to fill, then checks each row's name and
 * photo, picks a row, and clears the field. The second test drives the label view's hint, icon and
 * date, and records its callbacks in order.
 */
package com.garsaza.specialdates.addevent.ui

import android.app.Activity
import android.content.ContentValues
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.Data
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import app.ui.binding.AddEventBinding
import app.ui.binding.ContactSuggestionBinding
import app.ui.binding.EventLabelViewBinding
import com.garsaza.specialdates.R
import contacts.Contact
import contactsprovider.TestContacts
import date.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AddEventTest {
    /**
     * Themed wrapper so views that read theme attributes can inflate outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SpecialDates)

    @Test
    fun typedNamesSuggestContactsAndPickingOneLocksTheField() {
        // Must run before any insert, or no provider answers the contacts authority.
        TestContacts.register()
        val anna = TestContacts.addContact("Anna Smith")
        TestContacts.addContact("Bob Jones")
        TestContacts.addContact("Joanna Brown")
        // The photo row names the contact directly, and the provider serves the contact's photo
        // URI from this row.
        TestContacts.resolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.CONTACT_ID, anna)
            put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE)
            put(Photo.PHOTO, PNG)
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_SpecialDates)
        val screen = AddEventBinding.inflate(LayoutInflater.from(activity))
        activity.setContentView(screen.root)
        val view = screen.contactSuggestionView
        val field = ContactSuggestionBinding.bind(view)
        val typed = mutableListOf<String>()
        var picked: Contact? = null
        view.onTextChanged = { typed += it }
        view.onContactSelected = { picked = it }

        field.autoCompleteView.setText("ann")
        val adapter = field.autoCompleteView.adapter as ContactSuggestionAdapter
        // The adapter fills asynchronously, so this polls up to 200 times. Each pass sleeps 10 ms
        // and then drains the main looper, about two seconds in all. If nothing arrives, the next
        // assertion fails.
        repeat(200) { if (adapter.count == 0) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // "Joanna Brown" matching "ann" shows that a match is not limited to the start of the
        // name.
        assertEquals(listOf("Anna Smith", "Joanna Brown"), (0 until adapter.count).map { adapter.getItem(it).displayName.fullName })
        // Rows are built with no recycled view and a parent on the themed context.
        val rows = (0 until 2).map { adapter.getView(it, null, FrameLayout(context)) }
        assertEquals("Anna Smith", rows[0].findViewById<TextView>(R.id.suggestion_name).text.toString())
        // A contact with stored photo bytes gets a decoded bitmap.
        assertTrue(rows[0].findViewById<ImageView>(R.id.suggestion_photo).drawable is BitmapDrawable)
        // A contact without a photo falls back to the avatar resource, identified through the
        // shadow's source resource id.
        assertEquals(R.drawable.avatar, shadowOf(rows[1].findViewById<ImageView>(R.id.suggestion_photo).drawable).createdFromResId)
        // Typed text alone is enough to show the clear button.
        assertEquals(View.VISIBLE, field.clearButton.visibility)

        // A tap on the first suggestion of the shown drop-down.
        field.autoCompleteView.showDropDown()
        // The popup is private to AutoCompleteTextView, so reflection reaches its list to click a
        // real row, with the contact id as the item id.
        ReflectionHelpers.getField<ListPopupWindow>(field.autoCompleteView, "mPopup").listView!!
            .performItemClick(rows[0], 0, anna)
        assertEquals(anna, picked?.contactID)
        assertEquals("Anna Smith", field.autoCompleteView.text.toString())
        assertFalse(field.autoCompleteView.isEnabled)
        // Only the typed text is reported; the name written in on selection does not fire
        // onTextChanged.
        assertEquals(listOf("ann"), typed)

        // Clearing must re-enable the locked field, empty it and hide the button.
        field.clearButton.performClick()
        assertTrue(field.autoCompleteView.isEnabled)
        assertEquals("", field.autoCompleteView.text.toString())
        assertEquals(View.GONE, field.clearButton.visibility)
    }

    @Test
    fun eventLabelShowsHintIconAndTheDatesLabelAndCallsBack() {
        val view = AddEventBinding.inflate(LayoutInflater.from(context)).birthdayView
        val views = EventLabelViewBinding.bind(view)
        val clicked = mutableListOf<Any?>()
        view.onEventClicked = { clicked += it }
        // Clears are recorded as a marker string so their order among the date clicks can be
        // checked.
        view.onClearClicked = { clicked += "clear" }
        view.hint = R.string.label_birthday
        view.icon = R.drawable.avatar
        assertEquals("Birthday", views.datePicker.hint.toString())
        assertEquals(R.drawable.avatar, shadowOf(views.eventIcon.drawable).createdFromResId)

        // No date is set yet, so this click reports null.
        views.datePicker.performClick()
        view.date = Date(17, 5, 1990)
        assertEquals("17 May 1990", views.datePicker.text.toString())
        assertEquals(View.VISIBLE, views.removeButton.visibility)
        // A null year drops the year from the shown text, as the next assertion expects.
        view.date = Date(1, 6, null)
        assertEquals("1 June", views.datePicker.text.toString())
        // This click reports the date currently shown.
        views.datePicker.performClick()
        views.removeButton.performClick()
        assertEquals(listOf(null, Date(1, 6, null), "clear"), clicked)

        // Removing the date empties the text and hides the remove button again.
        view.date = null
        assertEquals("", views.datePicker.text.toString())
        assertEquals(View.GONE, views.removeButton.visibility)
    }

    private companion object {
        /** A 1x1 PNG, a contact's stored photo. */
        val PNG = byteArrayOf(
            -119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0,
            0, 31, 21, -60, -119, 0, 0, 0, 13, 73, 68, 65, 84, 120, -38, 99, -8, -49, -64, -16, 31, 0, 5, 0, 1,
            -1, -119, -103, 61, 29, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126
        )
    }
}
