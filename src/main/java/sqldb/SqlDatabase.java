/*
 * Declares the database operations the app works through: compiled statements, raw SQL, SqlQuery
 * queries that bind their own arguments, and a begin, mark-successful, end transaction sequence.
 */
package sqldb;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

/**
 * A SQL database: statements, queries that bind their own arguments, and transactions.
 */
public interface SqlDatabase {

    SqlStatement compileStatement(String sql);

    void execSql(String sql);

    void execSql(String sql, Object[] bindArgs);

    Cursor query(SqlQuery sqlQuery);

    Cursor queryWithSignal(SqlQuery sqlQuery, CancellationSignal cancellationSignal);

    Cursor querySql(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    boolean isOpen();

    String getPath();

    /**
     * Each pair names an attached database and its file path.
     */
    List<Pair<String, String>> getAttachedDbs();

    void close();
}
