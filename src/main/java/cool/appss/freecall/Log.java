/*
 * Writes one call-log row through the given resolver, marked new, with zero duration, the contact
 * name in both name columns, and the caller's date and call type. Any dashes in the number are
 * removed first by calling itself again.
 */
package cool.appss.freecall;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.CallLog;

public class Log {

	public void add(ContentResolver contentResolver, String number, String contactName, int type,
			long date) {
		ContentValues values = new ContentValues();

		// Each '-' is taken out of number before the row is written.
		if (!number.contains("-")) {
			values.put(CallLog.Calls.NUMBER, number);
			values.put(CallLog.Calls.NEW, 1);
			values.put(CallLog.Calls.CACHED_NAME, contactName);
			values.put(CallLog.Calls.DURATION, 0);
			values.put(CallLog.Calls.CACHED_NUMBER_TYPE, 0);
			values.put(CallLog.Calls.CACHED_NUMBER_LABEL,contactName);
			values.put(CallLog.Calls.DATE, date);
			values.put(CallLog.Calls.TYPE, type);

			// With a null resolver nothing is written and no error is raised.
			if (contentResolver != null)
				contentResolver.insert(CallLog.Calls.CONTENT_URI, values);
		} else {
			// Each pass removes only the first dash, so "1-2-3" becomes "12-3" and then "123"
			// before the insert runs.
			String f = number.substring(0, number.indexOf('-'));
			String l = number.substring(number.indexOf('-') + 1,
					number.length());
			add(contentResolver, f + l, contactName, type, date);
		}

	}
}
