/*
 * Logs String.format(format, args) at info level under the tag Kiss.
 */
package com.gardeza.engine;

public class Kiss {
	public static void Log(String format, Object... args) {
		android.util.Log.i("Kiss", String.format(format, args));
	}
}
