/*
 * Turns a failed recommendation request into feedback on the refer screen. An HTTP reply's body is
 * parsed for status.title; with code 555, two known titles each open a non-cancelable alert whose
 * Ok only closes it, while any other title is toasted and the screen finished. No reply at all
 * gives a connection toast. The progress dialog is dismissed at the end of each path.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import in.refer247.refer.ReferActivity;

public class RecommendErrorListener implements Response.ErrorListener{

    final ReferActivity activity;

    public RecommendErrorListener(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {

        NetworkResponse response = e.networkResponse;
        if (response != null) {
            // The body is decoded with the platform default charset. A JSON body must have
            // status.title, even for non-555 codes.
            int status = e.networkResponse.statusCode;
            // Stays null when the body doesn't parse, so the 555 branch is skipped.
            String title = null;
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(new String(e.networkResponse.data));
                JsonObject resObj = element.getAsJsonObject();
                JsonObject statusObj = resObj.getAsJsonObject("status");
                title = statusObj.get("title").getAsString();
            } catch (JsonParseException | IllegalStateException e1) {
                // The body is no JSON object, e.g. an HTML error page.
                e1.printStackTrace();
            }
            // Non-555 codes, and bodies that are no JSON, show nothing. Only the progress dialog
            // is dismissed.
            if (status == 555 && title != null) {
                // Compared ignoring case but including the trailing space, so the server text must
                // match character for character apart from case.
                if (title
                        .equalsIgnoreCase("You have already recommended this customer for this product from this merchant ")) {
                    AlertDialog.Builder invDialog = new AlertDialog.Builder(
                            activity);
                    invDialog.setTitle("Already Recommended");
                    invDialog.setMessage("One recommendation is already made to this user for this brand.")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new AlreadyRecommendedOkListener(this));
                    AlertDialog invAlert = invDialog.create();
                    invAlert.show();
                } else if (title.equalsIgnoreCase("The customer is already connected to this Merchant ")) {

                    AlertDialog.Builder invDialog = new AlertDialog.Builder(
                            activity);
                    invDialog.setTitle("Already Connected");
                    invDialog
                            .setMessage("The customer is already connected to this Merchant ")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new AlreadyConnectedOkListener(this));

                    AlertDialog invAlert = invDialog.create();
                    invAlert.show();
                } else {
                    // Any other 555 title is shown as the server sent it, and finishing ends the
                    // refer flow.
                    Toast toast = Toast.makeText(activity,title,Toast.LENGTH_SHORT);
                    toast.show();
                    activity.finish();
                }
            }

        } else {
            Toast toast = Toast.makeText(activity,"Bad Internet Connection",Toast.LENGTH_SHORT);
            toast.show();
        }
        // Runs after whichever branch ran, also while one of the alerts is showing.
        ReferActivity.getProgressDialog(activity).dismiss();
    }
}
