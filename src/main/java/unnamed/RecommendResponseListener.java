/*
 * Handles a successful recommendation reply. It reads status.title; a title saying the recipient
 * is not registered opens a non-cancelable invite prompt whose Yes sends an SMS invite with the
 * referral request ID and whose No finishes the screen. Any other title is toasted and the refer
 * screen finished. The progress dialog is dismissed either way.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.refer247.refer.ReferActivity;

import org.json.JSONObject;

public class RecommendResponseListener implements Response.Listener{

    final ReferActivity activity;

    public RecommendResponseListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleRecommendResponse((JSONObject) response);
    }

    public void handleRecommendResponse(JSONObject response){
        String resStr = response.toString();
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(resStr);
        JsonObject resObj = element.getAsJsonObject();
        JsonObject status = resObj.getAsJsonObject("status");
        String title = status.get("title").getAsString();

        // Exact, case-sensitive match of the server text including its double space; any
        // difference routes the reply to the toast branch.
        if (title.equals("Recommendation is created  but the recipient is not registered with REFER.Would you like to send an Invitation?")) {
            // Read only in this branch, so only this reply needs referralRequestId; it is handed
            // to InviteSendListener for the SMS body.
            final String refReqID = status.get("referralRequestId").getAsString();
            AlertDialog.Builder invDialog = new AlertDialog.Builder(
                    activity);
            invDialog.setTitle("Not Registered with Brandpal");
            invDialog.setMessage("The recipient is not registered with Brandpal.Would you like to send an Invitation?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new InviteSendListener(this, refReqID))
                    .setNegativeButton("No",new InviteCancelListener(this));

            AlertDialog invAlert = invDialog.create();
            invAlert.show();
        } else {

            Toast toast = Toast.makeText(activity,title,Toast.LENGTH_LONG);
            toast.show();
            // The toast stays visible after the activity finishes, as Android shows it
            // independently of the activity.
            activity.finish();
        }
        ReferActivity.getProgressDialog(activity).dismiss();
    }

}
