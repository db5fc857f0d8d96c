/*
 * Static holder for a SharedPreferences instance, null until assigned.
 */
package app.nativead;

import android.content.SharedPreferences;

public final class Preferences {
	public static SharedPreferences pref;
}
