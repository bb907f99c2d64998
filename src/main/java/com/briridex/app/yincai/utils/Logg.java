/*
 * Sends debug and warning messages to Logcat under tag "yincai".
 */
package com.briridex.app.yincai.utils;

import android.util.Log;

public class Logg {

	public static void debug(String log){
		Log.d("yincai", log);
	}
	
	public static void warning(String log){
		Log.w("yincai", log);
	}
}
