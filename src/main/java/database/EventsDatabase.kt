/*
 * Keeps the synced events in an SQLite table and lets others listen for each rewrite.
 * replaceEvents clears the table and inserts the given list inside one transaction, then calls
 * every registered observer.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.db.sqlite.SqliteDatabaseAdapter
import date.Date
import events.PeopleEvent
import sqldb.SqlDatabase
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's events table, one row per contact event.
 */
class EventsDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {
    /**
     * A copy-on-write list, so adding an observer while others are being called cannot break the
     * loop.
     */
    private val observers = CopyOnWriteArrayList<() -> Unit>()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SCHEMA)
    }

    /**
     * Never called while VERSION stays 1.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Called after each replaceEvents that succeeded.
     */
    fun addObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    /**
     * Replaces every row in one transaction; if anything fails, the old rows stay.
     */
    fun replaceEvents(events: List<PeopleEvent>) {
        // writableDatabase creates the file and runs onCreate on first use.
        val database: SqlDatabase = SqliteDatabaseAdapter(writableDatabase)
        database.beginTransaction()
        try {
            database.execSql("DELETE FROM events")
            val insert = database.compileStatement(INSERT)
            events.forEach { event ->
                insert.bindLong(1, event.contact.contactID)
                insert.bindString(2, event.contact.displayName.fullName)
                insert.bindLong(3, SOURCE_DEVICE)
                insert.bindLong(4, event.label.id.toLong())
                // A nameday has no device event.
                insert.bindLong(5, event.id ?: NO_DEVICE_EVENT)
                insert.bindString(6, event.date.toText())
                insert.executeInsert()
            }
            insert.close()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Observers run on the thread that called replaceEvents. This line is not reached when the
        // transaction throws.
        observers.forEach { it() }
    }

    /**
     * The contacts provider's forms: yyyy-MM-dd, or --MM-dd without a year.
     */
    private fun Date.toText() =
        "%s-%02d-%02d".format(yearOrNull?.let { "%04d".format(it) } ?: "-", month, dayOfMonth)

    private companion object {
        const val NAME = "events.db"
        const val VERSION = 1
        // Every row is written with source 1.
        const val SOURCE_DEVICE = 1L
        const val NO_DEVICE_EVENT = -1L
        // No column is unique, so each event in the list gets its own row, duplicates included.
        const val SCHEMA = "CREATE TABLE events (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER NOT NULL, " +
            "display_name TEXT NOT NULL, source INTEGER NOT NULL, event_type INTEGER NOT NULL, " +
            "device_event_id INTEGER NOT NULL, date TEXT NOT NULL)"
        const val INSERT = "INSERT INTO events (contact_id, display_name, source, event_type, " +
            "device_event_id, date) VALUES (?, ?, ?, ?, ?, ?)"
    }
}
