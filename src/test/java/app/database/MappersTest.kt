/*
 * Feeds in-memory cursors to ContactMapper and DeviceEventMapper and checks that each reads every
 * row into its data class in row order, and throws NumberFormatException when a number column
 * holds text.
 */
package app.database

import android.database.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MappersTest {
    private fun contacts(vararg rows: Array<Any?>) =
        MatrixCursor(arrayOf("contact_id", "display_name", "source")).apply { rows.forEach(::addRow) }

    private fun events(vararg rows: Array<Any?>) = MatrixCursor(
        arrayOf("_id", "display_name", "contact_id", "source", "event_type", "device_event_id", "date")
    ).apply { rows.forEach(::addRow) }

    @Test
    fun contactMapperReadsEveryRowInOrder() {
        // Numbers may come as text or as numbers: "7" and 3L both read as ids, "1" and 2 as
        // sources.
        val cursor = contacts(arrayOf("7", "Ann", "1"), arrayOf(3L, "Bo", 2))
        assertEquals(listOf(DatabaseContact(7, "Ann", 1), DatabaseContact(3, "Bo", 2)), cursor.use(ContactMapper))
        // A bad value in the second row fails the whole read rather than skipping that row.
        assertThrows(NumberFormatException::class.java) { contacts(arrayOf("7", "Ann", "1"), arrayOf("x", "Bo", "2")).use(ContactMapper) }
    }

    @Test
    fun deviceEventMapperReadsEventsAndFailsOnANonNumericSource() {
        val cursor = events(arrayOf(1, "Ann", 7, 1, 3, 42, "--05-17"))
        assertEquals(listOf(DatabaseContactEvent(1, "Ann", 7, 1, 3, 42, "--05-17")), cursor.use(DeviceEventMapper))
        assertThrows(NumberFormatException::class.java) { events(arrayOf(1, "Ann", 7, "phone", 3, 42, "--05-17")).use(DeviceEventMapper) }
    }
}
