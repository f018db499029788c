/*
 * Stream helpers: closeQuietly ignores null and swallows close failures, and copy streams one file
 * into another in 4096-byte chunks, creating the destination's parent directories first.
 */
package io.teldalio.common.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void copy(File src, File dst) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            File parent = dst.getParentFile();
            if (parent != null) {
                // The mkdirs result is ignored; if the directories are still missing, the
                // FileOutputStream constructor throws FileNotFoundException instead.
                parent.mkdirs();
            }
            out = new FileOutputStream(dst);
            byte[] buff = new byte[4096];
            int length;
            // read returns -1 only at end of file, and a short read writes just the bytes actually
            // read.
            while ((length = in.read(buff)) != -1) {
                out.write(buff, 0, length);
            }
        } finally {
            // Runs whether or not copying throws; either stream may still be null if opening it
            // failed.
            closeQuietly(in);
            closeQuietly(out);
        }
    }
}
