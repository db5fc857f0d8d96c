/*
 * Click handler on StartingActivity that clears its task and opens MainActivity with the extra
 * "Country" set to 1.
 */
package app.nativead;

import android.content.Intent;
import android.view.View;

import com.mirator.shongbad.MainActivity;
import com.mirator.shongbad.StartingActivity;

public final class MainLaunchClickListener implements View.OnClickListener {
    public final StartingActivity activity;

    public MainLaunchClickListener(StartingActivity startingActivity) {
        this.activity = startingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Finishing first keeps StartingActivity off the back stack beneath MainActivity.
        this.activity.finishAffinity();
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.putExtra("Country", 1);
        this.activity.startActivity(intent);
    }
}
