/*
 * Tracks one key of a file-based cache: clean files key.0 and key.1, dirty files key.0.tmp and
 * key.1.tmp in the cache directory, their lengths, and the edit state. snapshot() opens both clean
 * files and hands them to a CacheSnapshot, wrapping each in a locking source and counting readers
 * unless the cache reads lock-free. If a clean file is missing, the sources opened so far are
 * closed and the entry is removed from the cache.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
    public final FileCache cache;
    public final String key;

    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean zombie;

    /**
     * Non-null while an edit is in progress; snapshot then refuses to read unless the cache is
     * lock-free.
     */
    public DataBundle currentEditor;

    /**
     * Raised by one in snapshot for each file wrapped in a locking source.
     */
    public int readerCount;

    public long sequenceNumber;

    public DiskLruEntry(FileCache cache, String key) {
        key.getClass();
        this.cache = cache;
        this.key = key;
        cache.getClass();
        lengths = new long[2];
        cleanFiles = new ArrayList();
        dirtyFiles = new ArrayList();
        // The builder is cut back to "key." after each index so suffixes don't pile up; for
        // example, key "abc" gives abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < 2; i++) {
            fileBuilder.append(i);
            cleanFiles.add(new File(this.cache.directory, fileBuilder.toString()));
            fileBuilder.append(".tmp");
            dirtyFiles.add(new File(this.cache.directory, fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
        }
    }

    public final CacheSnapshot snapshot() throws CloneNotSupportedException {
        if (!this.readable) {
            return null;
        }
        FileCache cache = this.cache;
        // Unless the cache allows lock-free reads, an entry being edited or removed can't be read.
        if (!cache.lockFree && (currentEditor != null || zombie)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        // The lengths are copied so later changes to this entry don't alter the sizes the snapshot
        // reports.
        long[] lengthsCopy = this.lengths.clone();
        int i = 0;
        int index = 0;
        try {
            for (; index < 2; index++) {
                File file = (File) this.cleanFiles.get(index);
                file.getClass();
                InputStreamSource fileSource = new InputStreamSource(new FileInputStream(file), 1, IoTimeout.DEFAULT);
                Object source = fileSource;
                if (!cache.lockFree) {
                    this.readerCount++;
                    source = new LockingSource(fileSource, cache, this);
                }
                sources.add(source);
            }
            return new CacheSnapshot(this.cache, this.key, this.sequenceNumber, sources, lengthsCopy);
        } catch (FileNotFoundException e) {
            // A missing clean file closes every source opened so far and removes the entry. Errors
            // during removal are ignored, and null is returned.
            int size = sources.size();
            while (i < size) {
                Object obj = sources.get(i);
                i++;
                IoUtils.closeQuietly((DataSource) obj);
            }
            try {
                cache.removeEntry(this);
            } catch (IOException e2) {
            }
            return null;
        }
    }
}
