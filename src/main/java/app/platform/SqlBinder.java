package app.platform;

import android.database.sqlite.SQLiteProgram;

import app.sqlite.SqlBindTarget;

/**
 * Binds arguments onto a framework statement or query.
 */
public class SqlBinder implements SqlBindTarget {
    public final SQLiteProgram statement;

    public SqlBinder(SQLiteProgram statement) {
        this.statement = statement;
    }

    /**
     * Closing releases the wrapped framework program; the binder can't be used afterwards.
     */
    @Override
    public void close() {
        statement.close();
    }
}
