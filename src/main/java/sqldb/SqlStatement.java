package sqldb;

/**
 * A compiled statement that is bound, then executed.
 */
public interface SqlStatement extends SqlProgram {

    /**
     * Returns the number of rows changed.
     */
    int executeUpdateDelete();

    /**
     * Returns the row id of the inserted row, or -1 when nothing was inserted.
     */
    long executeInsert();
}
