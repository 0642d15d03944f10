package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvatec.callverification.GPT;

public class GpsSettingsResultListener implements DialogInterface.OnClickListener
{
    final GPT host;
    private final int requestCode;
    
    public GpsSettingsResultListener(final GPT host, final int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // startActivityForResult hands requestCode back to the host when the user returns.
        // GPT.getContext(host) must be an Activity or the cast throws.
        final Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        ((Activity)GPT.getContext(this.host)).startActivityForResult(intent, this.requestCode);
    }
}
