/*
 * Builds the complete report URL in the constructor, reading location and package details on the
 * constructing thread. doInBackground only performs the GET. onPostExecute is not overridden, so
 * the reply goes unused.
 */
package com.galvatec.callverification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONObject;

import unnamed.ApiEndpoints;

/** Sends the verified user's location and/or the app's name and version to update_location/. */
public class SLBG extends AsyncTask<String, Integer, JSONObject> {

	private String url;

	public SLBG(Context context, String accessToken, String appId,
			String userId, boolean application, boolean location) {
		url = ApiEndpoints.baseUrl + ApiEndpoints.updateLocationPath
				+ "?access_token=" + Uri.encode(accessToken) + "&app_id="
				+ Uri.encode(appId) + "&app_user_id=" + Uri.encode(userId);
		if (location)
			url += "&lat=" + MD.getLat(context) + "&lon=" + MD.getLon(context);
		if (application) {
			url += "&package=" + context.getPackageName();
			// If the package lookup fails the exception is swallowed, and the URL simply has no
			// app_version parameter.
			try {
				url += "&app_version=" + context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return RC.get(url);
	}
}
