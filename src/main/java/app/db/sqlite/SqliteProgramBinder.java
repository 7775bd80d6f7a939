/*
 * Forwards each bind and close call from the SqlProgram interface to a wrapped SQLiteProgram.
 * Query objects written against SqlProgram can then bind values into platform statements and
 * queries. Indexes follow SQLite's rule that bind parameters start at 1.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteProgram;

import sqldb.SqlProgram;

class SqliteProgramBinder implements SqlProgram {
    private final SQLiteProgram program;

    SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }
}
