package com.galvatec.callverification;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;

public class CR extends AsyncTask<String, Integer, JSONObject> {

	public interface ConfirmationInterface {
		public void onConfirmed();

		public void onConfirmationFailed(ArrayList<String> arrayList);
	}

	private String accessToken, SHA, appId, mobile;
	private Context context;
	private ConfirmationInterface listener;
	private double latitude, longitude;

	public CR(Context context, String accessToken, String SHA,
			String appId, String mobile, ConfirmationInterface listener) {
		super();
		this.accessToken = accessToken;
		this.SHA = SHA;
		this.appId = appId;
		this.context = context;
		this.mobile = mobile;
		this.listener = listener;
		this.latitude = MD.getLat(context);
		this.longitude = MD.getLon(context);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return requestVerification(params);
	}

	@Override
	protected void onPostExecute(JSONObject jObj) {
		handleResponse(jObj);
	}

	protected JSONObject requestVerification(String... params) {

		TelephonyManager tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String mCCMNC = tel.getNetworkOperator();
		int mCC = 0, mNC = 0;

		// operator string is MCC (3 digits) followed by MNC; empty without a network
		if (mCCMNC != null && mCCMNC.length() > 3) {
			mCC = Integer.parseInt(mCCMNC.substring(0, 3));
			mNC = Integer.parseInt(mCCMNC.substring(3));
		}

		try {
			String USER_URL = ApiEndpoints.baseUrl + ApiEndpoints.confirmVerificationPath + "?"
					+ "access_token=" + URLEncoder.encode(this.accessToken, "UTF-8")
					+ "&app_id=" + URLEncoder.encode(this.appId, "UTF-8")
					+ "&mobile=" + URLEncoder.encode(this.mobile, "UTF-8") + "&mcc=" + mCC
					+ "&mnc=" + mNC + "&lat=" + this.latitude + "&lon="
					+ this.longitude + "&imei=" + MD.getImei(this.context)
					+ "&brand_name="
					+ URLEncoder.encode(MD.getDeviceName(), "UTF-8")
					+ "&model_number="
					+ URLEncoder
							.encode(MD.getDeviceModelNumber(), "UTF-8")
					+ "&os_version=" + MD.getOSVersion() + "&gmail_id="
					+ URLEncoder.encode(MD.getEmail(this.context), "UTF-8")
					+ "&sha=" + URLEncoder.encode(this.SHA, "UTF-8");
			return RC.get(USER_URL);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void handleResponse(JSONObject resp) {

		super.onPostExecute(resp);

		if (resp != null) {

			try {
				if (resp.get("status").equals("success")) {
					listener.onConfirmed();
					MD.setUserId(context, resp.getString("app_user_id"));
					MD.setaccessTok(context, resp.getString("access_token"));
					MD.setappId(context, resp.getString("app_id"));
				} else if (resp.get("status").equals("failed")) {
					ArrayList<String> error_code = new ArrayList<String>();
					JSONArray array = resp.getJSONArray("codes");
					if (array != null) {
						int len = array.length();
						for (int i = 0; i < len; i++) {
							error_code.add(array.get(i).toString());
						}
					}
					listener.onConfirmationFailed(error_code);
				}
			} catch (JSONException e) {
				ArrayList<String> error_code = new ArrayList<String>();
				error_code.add("553");
				listener.onConfirmationFailed(error_code);
			}
		} else {
			ArrayList<String> error_code = new ArrayList<String>();
			error_code.add("552");
			listener.onConfirmationFailed(error_code);
		}
	}

}
