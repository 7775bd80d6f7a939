package sqldb;

/**
 * A query's SQL text; the query binds its own arguments to the compiled program.
 */
public interface SqlQuery {

    String getSql();

    void bindTo(SqlProgram program);
}
