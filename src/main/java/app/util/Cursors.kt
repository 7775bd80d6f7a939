package app.util

import android.database.Cursor

/**
 * Reads every row of the cursor, first to last, with [read].
 */
fun <T> Cursor.readList(read: (Cursor) -> T): List<T> {
    val rows = ArrayList<T>(count)
    moveToPosition(-1)
    while (moveToNext()) {
        rows.add(read(this))
    }
    return rows
}

/**
 * The text of the named column in the current row; an unknown column throws IllegalArgumentException.
 */
fun Cursor.getString(columnName: String): String = getString(getColumnIndexOrThrow(columnName))
