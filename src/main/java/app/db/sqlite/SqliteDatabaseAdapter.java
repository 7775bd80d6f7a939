/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface by forwarding each call to the
 * wrapped database. Compiled statements come back wrapped in SqliteStatementAdapter. Queries run
 * through a cursor factory that lets the SqlQuery bind its own values through a
 * SqliteProgramBinder over the platform's SQLiteQuery. Transaction calls pass straight through, so
 * callers follow the platform's order: beginTransaction, then setTransactionSuccessful, then
 * endTransaction.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

import sqldb.SimpleSqlQuery;
import sqldb.SqlDatabase;
import sqldb.SqlQuery;
import sqldb.SqlStatement;

public class SqliteDatabaseAdapter implements SqlDatabase {
    /**
     * One shared empty array goes to rawQueryWithFactory, because the real arguments are bound by
     * the query itself inside the factory.
     */
    private static final String[] EMPTY_ARGS = new String[0];
    private final SQLiteDatabase database;

    public SqliteDatabaseAdapter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new SqliteStatementAdapter(this.database.compileStatement(sql));
    }

    @Override
    public void execSql(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void close() {
        this.database.close();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

    /**
     * Compares by identity, so it is true only for the exact SQLiteDatabase instance given to the
     * constructor, not for another connection to the same file.
     */
    boolean wraps(SQLiteDatabase other) {
        return this.database == other;
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public void execSql(String sql, Object[] bindArgs) {
        this.database.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(SqlQuery sqlQuery) {
        // The query binds its own arguments once the cursor is created
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                // The values are bound onto the compiled SQLiteQuery that the returned
                // SQLiteCursor will run.
                sqlQuery.bindTo(new SqliteProgramBinder(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sqlQuery.getSql(), EMPTY_ARGS, null);
    }

    @Override
    public Cursor queryWithSignal(SqlQuery sqlQuery, CancellationSignal cancellationSignal) {
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                sqlQuery.bindTo(new SqliteProgramBinder(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sqlQuery.getSql(), EMPTY_ARGS, null, cancellationSignal);
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public Cursor querySql(String sql) {
        return query(new SimpleSqlQuery(sql));
    }
}
