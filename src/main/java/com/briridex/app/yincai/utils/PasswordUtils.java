package com.briridex.app.yincai.utils;

import java.util.regex.Pattern;

/**
 * The password rule: 8 to 16 letters, digits and symbols, not digits alone.
 */
public class PasswordUtils {
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)[\\x21-\\x7E]{8,16}$");

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
