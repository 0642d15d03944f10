/*
 * Runs one authentication GET in the background and reports the outcome on the UI thread. The
 * constructor stores the mobile number, signature hash, access token and listener. doInBackground
 * turns them into a query sent through RC.get. onPostExecute sorts the reply with RC.errors and
 * calls one of the two listener methods.
 */
package com.galvatec.callverification;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiEndpoints;

/** Authenticates the app's access token for a mobile number; success hands on the session key. */
public class ATA extends AsyncTask<String, Integer, JSONObject> {

	public interface AuthenticateListner {
		public String[] onVerifySucess(String[] result);

		public String onVerifyFailed(ArrayList<String> errors);
	}

	private String mobile, SHA, accessToken;
	private AuthenticateListner listener;

	public ATA(Context context, String mobile, String SHA,
			String accessToken, AuthenticateListner listener) {
		this.mobile = mobile;
		this.SHA = SHA;
		this.accessToken = accessToken;
		this.listener = listener;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		// Each value goes through Uri.encode, so a '+' or '&' in the number or token cannot break
		// the query string.
		return RC.get(ApiEndpoints.baseUrl + ApiEndpoints.authenticatePath
				+ "?access_token=" + Uri.encode(accessToken) + "&mobile="
				+ Uri.encode(mobile) + "&sha=" + Uri.encode(SHA));
	}

	@Override
	protected void onPostExecute(JSONObject resp) {
		// RC.errors returns null only when the reply's status is "success". A null reply becomes
		// ["552"], so resp is never read when it is null. A success reply with no "keymatch"
		// passes an empty string on.
		ArrayList<String> errors = RC.errors(resp);
		if (errors == null)
			listener.onVerifySucess(new String[] { resp.optString("keymatch") });
		else
			listener.onVerifyFailed(errors);
	}
}
