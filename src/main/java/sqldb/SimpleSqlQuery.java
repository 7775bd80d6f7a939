package sqldb;

/**
 * A query from SQL text and its bind arguments, bound in order from index 1.
 */
public final class SimpleSqlQuery implements SqlQuery {
    private final String sql;
    private final Object[] bindArgs;

    public SimpleSqlQuery(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    /**
     * Each argument is bound by its type: null, floating point, other numbers, byte[], and
     * anything else as its text.
     */
    @Override
    public void bindTo(SqlProgram program) {
        for (int i = 0; i < this.bindArgs.length; i++) {
            Object arg = this.bindArgs[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else {
                program.bindString(index, arg.toString());
            }
        }
    }
}
