/*
 * Stand-in for AndBase's AbRequestParams (not served by any registry): the form fields and files of
 * one request, in the order they are put. A File makes the request multipart.
 */
package com.ab.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AbRequestParams {
    final List<String[]> fields = new ArrayList<String[]>();
    final List<Object[]> files = new ArrayList<Object[]>();

    public void put(String key, String value) {
        fields.add(new String[]{key, value});
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.add(new Object[]{key, file});
    }
}
