package com.torvira.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppHelper {

    /**
     * Reads the whole file at path. A read error is only printed, and the bytes read so far are
     * returned.
     */
    public static byte[] getFileDataFromPath(Context context, String path) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            copy(in, data);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data.toByteArray();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
