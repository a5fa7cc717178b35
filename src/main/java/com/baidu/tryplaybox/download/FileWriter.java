/*
 * Writes byte chunks into a file at a moving position. It opens the file on the first write and
 * seeks to the starting offset, so a resumed download continues where the file ended. write and
 * close report errors by returning false instead of throwing.
 */
package com.baidu.tryplaybox.download;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileWriter {
    private String path;
    private long offset;
    private RandomAccessFile raf;

    public FileWriter(String path, long offset) {
        this.path = path;
        this.offset = offset;
    }

    /**
     * Mode rw creates a missing file and keeps existing bytes. Each successful write moves offset
     * forward by len, so a write after close reopens the file at the next byte.
     */
    public boolean write(byte[] data, int len) {
        if (this.raf == null) {
            try {
                this.raf = new RandomAccessFile(this.path, "rw");
                this.raf.seek(this.offset);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        boolean ret = false;
        try {
            this.raf.write(data, 0, len);
            this.offset += len;
            ret = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Closing when no file is open, for example when nothing was written, counts as success; after
     * a failed close, raf stays set.
     */
    public boolean close() {
        boolean ret = true;
        if (this.raf != null) {
            try {
                this.raf.close();
                this.raf = null;
            } catch (IOException e) {
                e.printStackTrace();
                ret = false;
            }
        }
        return ret;
    }
}
