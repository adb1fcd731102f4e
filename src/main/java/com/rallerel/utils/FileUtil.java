/*
 * Stores short strings as UTF-8 files in a save folder under the app's files directory, which is
 * reached through BaseApplication's context. Every call resolves its path through file(), which
 * creates the folder first. Saving overwrites an existing file. Reading returns null when the file
 * is absent or an IOException occurs, and errors are only printed.
 */
package com.rallerel.utils;

import com.rallerel.app.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small text values (e.g. a draft's media path) kept as files under the app's files/save
 * directory, one file per name.
 */
public class FileUtil {

    private static File file(String fileName) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "save");
        // mkdirs returns false when the folder already exists, which is harmless here.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    public static void saveFile(String content, String fileName) {
        try (FileOutputStream out = new FileOutputStream(file(fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under this name.
     */
    public static String getFile(String fileName) {
        File file = file(fileName);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked for, so reading repeats until the
            // buffer sized from the file length is full.
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void deletefile(String fileName) {
        // The delete result is ignored, so deleting a name that was never stored does nothing.
        file(fileName).delete();
    }
}
