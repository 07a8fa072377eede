/*
 * Hands out a compiled statement for the SQL from buildSql and keeps one compiled copy for reuse.
 * The first caller to claim inUse gets the shared copy, which is compiled when first needed;
 * callers that find it already claimed get a fresh compilation instead. release frees only the
 * shared copy.
 */
package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import app.platform.SqlStatement;

public abstract class PooledStatement {

    public volatile SqlStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final SqlDatabase database;

    public PooledStatement(SqlDatabase database) {
        this.database = database;
    }

    public abstract String buildSql();

    public SqlStatement acquire() {
        SqlStatement stmt;
        database.checkState();
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                String sql = buildSql();
                statement = database.compileStatement(sql);
            }
            stmt = statement;
        } else {
            String sql = buildSql();
            stmt = database.compileStatement(sql);
        }
        return stmt;
    }

    public void release(SqlStatement stmt) {
        // The identity check means statements compiled for overlapping callers never touch the
        // flag.
        if (stmt == statement) {
            inUse.set(false);
        }
    }
}
