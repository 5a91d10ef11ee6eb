/* Stand-in for AndBase's AbBase64: Base64 of a string's bytes in the given charset. */
package com.ab.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class AbBase64 {
    public static String encode(String str, String charset) {
        return Base64.encodeToString(str.getBytes(Charset.forName(charset)), Base64.NO_WRAP);
    }

    public static String decode(String str, String charset) {
        return new String(Base64.decode(str, Base64.DEFAULT), Charset.forName(charset));
    }
}
