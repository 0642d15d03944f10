/*
 * Cancels the clicked GPT prompt dialog whichever button was used; cancel() fires the dialog's
 * cancel listener, if any.
 */
package unnamed;

import android.content.DialogInterface;

import com.galvatec.callverification.GPT;

public class GpsPromptCancelListener implements DialogInterface.OnClickListener
{
    final GPT host;

    public GpsPromptCancelListener(final GPT host) {
        this.host = host;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.cancel();
    }
}
