/*
 * Handles drawer menu taps: it closes the drawer if open, then turns the item into an intent and
 * starts it, showing a toast when no app can handle it. Rate opens the store page for this package
 * and returns inside the switch, while share and contact build their intents and fall through to
 * the common start below.
 */
package app.nativead;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mirator.shongbad.MainActivity;
import com.mirator.shongbad.R;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;

	public NavigationItemListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem it) {
		Intent intent;

		// Close The Drawer
		int gravity = GravityCompat.START;
		// Only closes when open, so a tap with the drawer already shut does nothing to it.
		if (((DrawerLayout) activity.findCachedViewById(R.id.drawerLayout)).isDrawerOpen(gravity)) {
			((DrawerLayout) activity.findCachedViewById(R.id.drawerLayout)).closeDrawer(gravity);
		}
		switch (it.getItemId()) {
			case R.id.miRate:
				try {
					intent = new Intent("android.intent.action.VIEW",
						Uri.parse("market://details?id=" + activity.getPackageName()));
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, "App Not Found", Toast.LENGTH_LONG).show();
				}
				return true;
			case R.id.miShare:
				intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				intent.putExtra("android.intent.extra.TEXT", "Get all the latest breaking news of Bangladesh. Every kind of news like Science, Technology, Politics, Business all in one place. Download the app now to see news in advance. https://play.google.com/store/apps/details?id=com.mirator.shongbad");
				intent.setType("text/plain");
				// A chooser with no title makes the user pick the target app each time.
				intent = Intent.createChooser(intent, null);
				break;
			case R.id.miContact:
				intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse("mailto:support@mail.example"));
				break;
			// Unknown items are still reported as handled.
			default:
				return true;
		}
		// Reached only by the share and contact cases.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "App Not Found", Toast.LENGTH_LONG).show();
		}
		return true;
	}
}
