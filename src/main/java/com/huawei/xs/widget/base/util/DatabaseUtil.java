package com.huawei.xs.widget.base.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes databases, cursors and streams, ignoring null and close failures.
 */
public class DatabaseUtil {

    private DatabaseUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do with a stream that fails to close
            } catch (RuntimeException e) {
                // an already closed database or cursor
            }
        }
    }
}
