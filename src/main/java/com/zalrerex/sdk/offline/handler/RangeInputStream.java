/*
 * Wraps a FileInputStream with a count of the bytes left: every read takes from remaining and
 * stops at zero, while skip and the file position are left to FileInputStream and do not count
 * against it. Once remaining reaches 0, every read returns -1 without touching the file.
 */
package com.zalrerex.sdk.offline.handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * File stream that gives at most length bytes from where the caller skipped to.
 */
final class RangeInputStream extends FileInputStream {
    private long remaining;

    RangeInputStream(RangeFileHandler handler, File file, long length) throws FileNotFoundException {
        super(file);
        remaining = length;
    }

    @Override
    public int available() {
        // Reports what is left of the range, capped at Integer.MAX_VALUE, not what is left in the
        // file.
        return (int) Math.min(remaining, Integer.MAX_VALUE);
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // Each read asks for no more than remains; for example, with remaining 3 and len 8 at most
        // 3 bytes come back, and the next call returns -1.
        int n = super.read(b, off, (int) Math.min(len, remaining));
        if (n > 0) {
            remaining -= n;
        }
        return n;
    }
}
