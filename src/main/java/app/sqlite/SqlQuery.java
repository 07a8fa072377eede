package app.sqlite;

/**
 * SQL text with the arguments that it binds onto a target.
 */
public interface SqlQuery {
    String getSql();

    /**
     * Binds the arguments for the placeholders in getSql onto target.
     */
    void bindTo(SqlBindTarget target);
}
