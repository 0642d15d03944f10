/*
 * Handles "Yes" on the invite prompt: opens a messaging app addressed to the activity's mobile
 * number with a prefilled invite text carrying the referral request ID, then closes the dialog and
 * finishes the refer screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import in.refer247.refer.ReferActivity;

class InviteSendListener implements DialogInterface.OnClickListener {

    final RecommendResponseListener owner;
    final String refReqID;

    InviteSendListener(RecommendResponseListener owner, String refReqID) {
        this.owner = owner;
        this.refReqID = refReqID;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_SENDTO with an smsto: URI is handled by messaging apps, with the number taken
        // from the activity.
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:"+ReferActivity.getMobileNumber(owner.activity)));

        // sms_body is the extra messaging apps read as the prefilled text; the product name comes
        // from the activity and the text ends with refReqID for the recipient's reply.
        smsIntent.putExtra(
                "sms_body",
                "Hi, I want to recommend "
                        + ReferActivity.getProductName(owner.activity)
                        +". Please check it on brandpal app."
                        +" http://app.example/invite .Let business representative contact u, sms ok "+refReqID
                        +" to 5550100000");
        owner.activity.startActivity(smsIntent);
        dialog.dismiss();
        owner.activity.finish();
    }
}
