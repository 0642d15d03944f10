/*
 * Requests a missed call and then watches for it. onPreExecute signals the start. doInBackground
 * sends the access token, app id, mobile number, first authentication element and signature hash
 * through RC.get. onPostExecute either hands the RC.errors codes to onRequestFailed, or reports
 * the returned number and starts a CLH waiting for a call from it. The CLH's results come in
 * through a CallHelperResultListener built with this task. getHelper and getListener expose both
 * objects to outside code.
 */
package com.galvatec.callverification;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.CallHelperResultListener;

/**
 * Asks for the missed call; the answer names the number that will ring, and a CLH then waits for
 * that ring.
 */
public class RMCA extends AsyncTask<String, Integer, JSONObject> {

	public interface RequestMissedCallListnr {
		public String onRequestStart();

		public String[] onRequestSucess(String[] result);

		public String onRequestFailed(ArrayList<String> errors);

		public void onNumberVerified();

		public void onNumberNotVerified(ArrayList<String> errors);
	}

	private Context context;
	private String mobile, SHA, accessToken, appId;
	private String[] authentication;
	private RequestMissedCallListnr listener;
	private CLH helper;

	public RMCA(Context context, String mobile, String SHA,
			String accessToken, String appId, String[] authentication,
			RequestMissedCallListnr listener) {
		this.context = context;
		this.mobile = mobile;
		this.SHA = SHA;
		this.accessToken = accessToken;
		this.appId = appId;
		this.authentication = authentication;
		this.listener = listener;
	}

	public static CLH getHelper(RMCA request) {
		return request.helper;
	}

	public static RequestMissedCallListnr getListener(RMCA request) {
		return request.listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onRequestStart();
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		// authentication[0] is sent as keymatch, so the array must have at least one element. An
		// empty array throws on the background thread.
		return RC.get(ApiEndpoints.baseUrl
				+ ApiEndpoints.requestMissedCallPath + "?access_token="
				+ Uri.encode(accessToken) + "&app_id=" + Uri.encode(appId)
				+ "&mobile=" + Uri.encode(mobile) + "&keymatch="
				+ Uri.encode(authentication[0]) + "&sha=" + Uri.encode(SHA));
	}

	@Override
	protected void onPostExecute(JSONObject resp) {
		ArrayList<String> errors = RC.errors(resp);
		if (errors != null) {
			listener.onRequestFailed(errors);
			return;
		}
		// optString gives "" when the reply has no "number", and that value is still reported and
		// watched for.
		String number = resp.optString("number");
		listener.onRequestSucess(new String[] { number });
		// The helper is created only after onRequestSucess returns, and only on success. After a
		// failure helper stays null, which getHelper then returns.
		helper = new CLH(context, number, new CallHelperResultListener(this));
	}
}
