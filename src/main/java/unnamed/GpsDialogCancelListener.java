/*
 * Dialog button handler for GPT that cancels the dialog on any button, running any cancel listener
 * set on it.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvatec.callverification.GPT;

public class GpsDialogCancelListener implements DialogInterface.OnClickListener
{
    final GPT host;

    public GpsDialogCancelListener(final GPT host) {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
