/*
 * Wraps a compiled SQLiteStatement so it can be bound through the inherited SqliteProgramBinder
 * methods and then run. Binding and execution act on the same statement object.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

import sqldb.SqlStatement;

class SqliteStatementAdapter extends SqliteProgramBinder implements SqlStatement {
    private final SQLiteStatement statement;

    SqliteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
