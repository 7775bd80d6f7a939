/*
 * Runs EventRowMapper over a cursor row by row, checks the ContactEvent each row gives, then
 * checks that EventDate rejects text outside the stored form.
 */
package app.db.mapper

import android.database.MatrixCursor
import date.Date
import events.ContactEvent
import events.EventDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventRowMapperTest {

    @Test
    fun mapsRowsToContactEvents() {
        val cursor = MatrixCursor(arrayOf("id", "label", "flag", "date")).apply {
            addRow(arrayOf(1, "Birthday", 1, "1990-05-17"))
            // "--12-03" gives a Date without a year; flag 1 reads as true, while 2 and 0 read as
            // false.
            addRow(arrayOf(2, null, 2, "--12-03"))
            addRow(arrayOf(3, "Other", 0, null))
        }
        // Calls the mapper once per row after moveToNext, and the sequence ends when moveToNext
        // answers false.
        val mapped = cursor.use { generateSequence { if (it.moveToNext()) EventRowMapper.INSTANCE.invoke(it) else null }.toList() }
        assertEquals(
            listOf(
                ContactEvent(1, EventDate(Date(17, 5, 1990)), emptyList(), true, "Birthday"),
                ContactEvent(2, EventDate(Date(3, 12, null)), emptyList(), false, null),
                ContactEvent(3, null, emptyList(), false, "Other"),
            ),
            mapped
        )
        assertThrows(IllegalArgumentException::class.java) { EventDate("17/05/1990") }
    }
}
