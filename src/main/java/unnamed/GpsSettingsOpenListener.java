/*
 * On click, opens the system location source settings through GPT's context and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.galvatec.callverification.GPT;

public class GpsSettingsOpenListener implements DialogInterface.OnClickListener
{
    final GPT host;

    public GpsSettingsOpenListener(final GPT host) {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Uses plain startActivity, so no result comes back to the host, and dismiss() skips any
        // cancel listener.
        GPT.getContext(this.host).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        dialogInterface.dismiss();
    }
}
