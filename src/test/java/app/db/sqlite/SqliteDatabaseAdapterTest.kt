/*
 * Exercises SqliteDatabaseAdapter against SQLite under Robolectric: raw and bound SQL, compiled
 * insert and update statements, SimpleSqlQuery binding of each argument type, cancellation,
 * transactions, and a file database's path and attached list. Each test instance gets a new
 * in-memory database that is closed after the test.
 */
package app.db.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.util.Pair
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqldb.SimpleSqlQuery

@RunWith(RobolectricTestRunner::class)
class SqliteDatabaseAdapterTest {
    @get:Rule val folder = TemporaryFolder()
    private val db = SqliteDatabaseAdapter(SQLiteDatabase.create(null))

    @After fun closeDb() = db.close()

    /**
     * Fails the test on an empty cursor, then reads the first row and closes the cursor.
     */
    private fun <T> Cursor.first(read: (Cursor) -> T): T = use { assertTrue(it.moveToFirst()); read(it) }

    private fun count() = db.querySql("select count(*) from t").first { it.getInt(0) }

    @Test
    fun runsStatementsAndBoundQueries() {
        db.execSql("create table t (id integer primary key, name text, score real)")
        db.execSql("insert into t (name, score) values (?, ?)", arrayOf("a", 1.5))
        val insert = db.compileStatement("insert into t (name) values (?)")
        insert.bindString(1, "b")
        // Row id 2 shows this insert came after the row that the bound execSql added.
        assertEquals(2L, insert.executeInsert())
        val update = db.compileStatement("update t set score = ? where name = ?")
        update.bindLong(1, 7)
        update.bindString(2, "b")
        assertEquals(1, update.executeUpdateDelete())
        // The update bound 7 as a long to row 2; read back as a double it gives 7.0.
        assertEquals(7.0, db.query(SimpleSqlQuery("select score from t where id = ?", 2L)).first { it.getDouble(0) }, 0.0)
        assertEquals(2, count())

        // One argument per bind branch: null, an Int bound as long, a Float bound as double, text,
        // and a byte array as a blob.
        db.query(SimpleSqlQuery("select ?, ?, ?, ?, ?", null, 3, 2.5f, "x", byteArrayOf(1, 2))).first {
            assertTrue(it.isNull(0))
            assertEquals(Cursor.FIELD_TYPE_INTEGER, it.getType(1))
            assertEquals(2.5, it.getDouble(2), 0.0)
            assertEquals("x", it.getString(3))
            assertArrayEquals(byteArrayOf(1, 2), it.getBlob(4))
        }
    }

    @Test
    fun queryWithSignalRunsUntilCancelled() {
        val signal = CancellationSignal()
        assertEquals(4, db.queryWithSignal(SimpleSqlQuery("select ? * 2", 2), signal).first { it.getInt(0) })
        signal.cancel()
        // Once the signal is cancelled, a new query that passes it fails instead of running.
        assertThrows(OperationCanceledException::class.java) { db.queryWithSignal(SimpleSqlQuery("select 1"), signal) }
    }

    @Test
    fun endTransactionCommitsOnlyWhenMarkedSuccessful() {
        db.execSql("create table t (id integer primary key)")
        db.beginTransaction()
        db.execSql("insert into t default values")
        assertTrue(db.inTransaction())
        // Ending without setTransactionSuccessful rolls the insert back, so the table stays empty.
        db.endTransaction()
        assertFalse(db.inTransaction())
        assertEquals(0, count())

        db.beginTransaction()
        db.execSql("insert into t default values")
        db.setTransactionSuccessful()
        db.endTransaction()
        assertEquals(1, count())
    }

    @Test
    fun opensAndClosesAFileDatabase() {
        val path = folder.newFile("events.db").path
        val fileDb = SqliteDatabaseAdapter(SQLiteDatabase.openOrCreateDatabase(path, null))
        assertEquals(path, fileDb.path)
        // A lone database lists only itself, as main, at its file path.
        assertEquals(Pair.create("main", path), fileDb.attachedDbs.single())
        fileDb.close()
        assertFalse(fileDb.isOpen)
    }
}
