/*
 * Loads a text file, either from the app's assets or from any open stream, into one String, and
 * returns null when the read fails.
 */
package com.garrira.maryuntvlib.utils.parsexml;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileReader {

    /**
     * Opens the named asset, reads it with readFileFromInputStream and then closes the stream. An
     * IOException while opening is only printed, and the method returns null.
     */
    public static String readFileFromAsset(@NonNull Context ctx, @NonNull String filename) {
        String jsonString = null;
        try {
            InputStream fIn = ctx.getAssets()
                    .open(filename);
            jsonString = readFileFromInputStream(fIn);
            fIn.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public static String readFileFromInputStream(@NonNull InputStream inputStream) {
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(isr);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String inputString;
            // readLine drops line terminators, so lines are joined with no separator; for example
            // "a\nb" becomes "ab".
            while ((inputString = bufferedReader.readLine()) != null) {
                stringBuilder.append(inputString);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            // do nothing
        } finally {
            // Both readers are closed whether or not reading succeeded, and close failures are
            // ignored.
            try {
                bufferedReader.close();
            } catch (IOException e) {
                // do nothing
            }

            try {
                isr.close();
            } catch (IOException e) {
                // do nothing
            }
        }
        return null;
    }

}
