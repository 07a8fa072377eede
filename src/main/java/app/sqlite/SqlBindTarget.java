package app.sqlite;

import java.io.Closeable;

/**
 * What SQL arguments are bound onto.
 */
public interface SqlBindTarget extends Closeable {
}
