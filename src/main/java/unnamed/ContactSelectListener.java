/*
 * Handles a pick from a dialog listing a contact's phone numbers: the chosen entry becomes the
 * activity's mobile number, the display name is read from the activity's phone cursor, and
 * trimmingMobileNumber then runs on the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.provider.ContactsContract;

import in.refer247.refer.ReferActivity;

public class ContactSelectListener implements DialogInterface.OnClickListener {

    final ReferActivity activity;
    final CharSequence[] items;

    public ContactSelectListener(ReferActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped entry, so items must be the same array the dialog
        // shows.
        ReferActivity.setMobileNumber(activity, items[which].toString());
        // Rewinds to the first row before reading the name; the cursor is closed right after, so a
        // later pick needs a fresh cursor.
        ReferActivity.getPhoneCursor(activity).moveToFirst();
        ReferActivity.setContactName(activity, ReferActivity.getPhoneCursor(activity).getString(ReferActivity.getPhoneCursor(activity).getColumnIndex(
                ContactsContract.Contacts.DISPLAY_NAME)));
        ReferActivity.getPhoneCursor(activity).close();

        activity.trimmingMobileNumber();
    }
}
