/*
 * Stores response bodies as files under the adapter's cache folder, each named by the hex of its
 * key's hashCode. Each file holds the key as modified UTF-8, then the expiry as a long, then the
 * raw body. get compares the stored key with the requested one, so two keys with the same hash
 * never read each other's data. put overwrites the single file for a hash, so colliding keys
 * replace each other. get and put are synchronized on the cache.
 */
package toolbox;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Responses kept as files, one per key, each holding its key, expiry time and body.
 */
public class DiskBasedCache {
    public final File root;

    public DiskBasedCache(NetworkAdapter adapter) {
        this.root = adapter.cacheDir;
    }

    public static class Entry {
        public final byte[] data;
        public final long expires;

        public Entry(byte[] data, long expires) {
            this.data = data;
            this.expires = expires;
        }

        public boolean isFresh() {
            return expires > System.currentTimeMillis();
        }
    }

    private File file(String key) {
        return new File(root, Integer.toHexString(key.hashCode()));
    }

    public synchronized Entry get(String key) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file(key)))) {
            if (!in.readUTF().equals(key)) {
                return null;
            }
            long expires = in.readLong();
            return new Entry(in.readAllBytes(), expires);
        } catch (IOException e) {
            // A missing file, a short read or any other I/O failure is reported as no entry.
            return null;
        }
    }

    public synchronized void put(String key, Entry entry) {
        root.mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeUTF(key);
            out.writeLong(entry.expires);
            out.write(entry.data);
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
