/*
 * Passes the context to DropBoxReporter.report and logs any Exception it throws under the tag
 * CrashUtils instead of letting it reach the caller.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import reporting.DropBoxReporter;

public final class CrashReporter {
	public static void reportToDropBox(Context context, Throwable error) {
		try {
			DropBoxReporter.report(context);
		} catch (Exception e) {
			Log.e("CrashUtils", "Error adding exception to DropBox!", e);
		}
	}
}
