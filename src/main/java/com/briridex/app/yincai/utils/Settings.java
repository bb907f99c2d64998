package com.briridex.app.yincai.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The settings that ship with the app (settings.properties): the server address and the SM2 keys
 * for this machine. A value stands under its own name or under the literal it replaces in the
 * code; a system property of the same name wins, so a test can point the app at another port.
 */
public class Settings {
    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = Settings.class.getClassLoader().getResourceAsStream("settings.properties")) {
            if (in != null) {
                PROPERTIES.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String get(String key, String fallback) {
        return System.getProperty(key, PROPERTIES.getProperty(key, fallback));
    }
}
