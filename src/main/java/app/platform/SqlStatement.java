/*
 * Wraps a compiled SQLiteStatement; executeInsert casts the held program back and returns the
 * inserted row id.
 */
package app.platform;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement.
 */
public class SqlStatement extends SqlBinder {

    public SqlStatement(SQLiteStatement statement) {
        super(statement);
    }

    public long executeInsert() {
        return ((SQLiteStatement) statement).executeInsert();
    }
}
