/*
 * Holds a query's SQL text and its parameter values by index so they can be bound later, and
 * recycles instances through a shared pool keyed by capacity. obtain reuses the smallest pooled
 * instance with room for the requested parameter count, or builds a new one. The bind methods
 * record a type code and a value per 1-based index, bindTo replays them onto a target, and release
 * returns the instance to the pool. Every pool access is serialized on the pool map itself.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.platform.SqlBinder;
import app.sqlite.SqlBindTarget;
import app.sqlite.SqlQuery;

public class CachedStatement implements SqlQuery, SqlBindTarget {

    /**
     * Keyed by capacity, so putting back an instance whose capacity is already present replaces
     * the pooled one.
     */
    public static final TreeMap<Integer, CachedStatement> pool = new TreeMap<>();

    public final int capacity;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public volatile String sql;
    public int paramCount;

    public CachedStatement(int capacity) {
        this.capacity = capacity;
        // Each array gets one extra slot because parameter indices start at 1; bindTo never reads
        // index 0.
        this.types = new int[capacity + 1];
        this.longs = new long[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }

    public static CachedStatement obtain(String sql, int paramCount) {
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity at or above the need: with keys 2, 5 and 8
            // and a count of 3, the entry for 5 is removed and reused with paramCount 3.
            Map.Entry<Integer, CachedStatement> entry = pool.ceilingEntry(paramCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                CachedStatement stmt = entry.getValue();
                stmt.sql = sql;
                stmt.paramCount = paramCount;
                return stmt;
            }
        }
        // Built outside the lock, since a new instance is not yet shared with anyone.
        CachedStatement stmt = new CachedStatement(paramCount);
        stmt.sql = sql;
        stmt.paramCount = paramCount;
        return stmt;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqlBindTarget target) {
        for (int i = 1; i <= paramCount; i++) {
            // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; any other code, such
            // as the 0 of a slot never bound, binds nothing. The target must be a SqlBinder, or
            // the cast throws ClassCastException.
            switch (types[i]) {
                case 2:
                    ((SqlBinder) target).statement.bindLong(i, longs[i]);
                    break;
                case 4:
                    ((SqlBinder) target).statement.bindString(i, strings[i]);
                    break;
                case 1:
                    ((SqlBinder) target).statement.bindNull(i);
                    break;
                case 3:
                    ((SqlBinder) target).statement.bindDouble(i, doubles[i]);
                    break;
                case 5:
                    ((SqlBinder) target).statement.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    public void bindNull(int index) {
        types[index] = 1;
    }

    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void close() {
        // noop for cached statements
    }

    public void release() {
        synchronized (pool) {
            pool.put(capacity, this);
            int maxPoolSize = 15;
            // Trimming drops the largest capacities first: at 16 entries, 16 - 10 = 6 keys are
            // removed from the top of the descending order, leaving 10.
            if (pool.size() > maxPoolSize) {
                int removeCount = pool.size() - 10;
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (removeCount-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }
}
