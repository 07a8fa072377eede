/*
 * Wraps an Android SQLiteDatabase so callers can check it is still open and compile SQL into
 * SqlStatement wrappers; checkState throws IllegalStateException once the database is closed.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import app.platform.SqlStatement;

/**
 * Compiles statements on a SQLite database while it is open.
 */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void checkState() {
        if (!database.isOpen()) {
            throw new IllegalStateException("database is not open");
        }
    }

    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }
}
