/*
 * Logs the user out from the home screen: it opens the login screen with FLAG_ACTIVITY_CLEAR_TOP,
 * stores LOGIN_STATUS false in shared preferences, and finishes the home screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import in.refer247.refer.HomescreenActivity;
import in.refer247.refer.LoginActivity;

public class HomescreenLogoutListener implements DialogInterface.OnClickListener {

    final HomescreenActivity activity;

    public HomescreenLogoutListener(HomescreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mainIntent = new Intent(activity, LoginActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);

        //Make some clean ups upon logout
        HomescreenActivity.getPrefsEditor(activity).putBoolean("LOGIN_STATUS", false);
        // commit writes synchronously on this thread, so the stored status is saved before the
        // activity finishes.
        HomescreenActivity.getPrefsEditor(activity).commit();
        activity.finish();
    }
}
