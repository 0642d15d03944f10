/*
 * Performs blocking HTTP GETs that expect a JSON object back, and turns such replies into
 * error-code lists. get() must run off the main thread, as ATA, RMCA and SLBG do from
 * doInBackground. Its result is then passed to errors(). The two methods share a reply shape: a
 * top-level "status" string and, on failure, a "codes" array.
 */
package com.galvatec.callverification;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RC {

	public static String convertStreamToString(InputStream is)
			throws IOException {
		// Copies 1 KB chunks into memory until read returns -1, so the whole body is buffered.
		// Bytes are decoded as UTF-8 only at the end, which keeps multi-byte characters split
		// across chunk boundaries intact.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		is.close();
		return out.toString("UTF-8");
	}

	/** GETs the URL; null when nothing or no JSON came back. */
	static JSONObject get(String url) {
		HttpParams httpParameters = new BasicHttpParams();
		// Allows 10000 ms to connect and 10000 ms between packets. A slower server ends in an
		// IOException and therefore a null result.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		DefaultHttpClient client = new DefaultHttpClient(httpParameters);
		try {
			HttpEntity entity = client.execute(new HttpGet(url)).getEntity();
			// No body gives null, as does a body that is not a JSON object or any IOException.
			// Callers see all three the same way.
			return entity == null ? null : new JSONObject(
					convertStreamToString(entity.getContent()));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early return, so the client's connections are
			// always released.
			client.getConnectionManager().shutdown();
		}
		return null;
	}

	/** null on "success", else the error codes: the reply's, 552 no reply, 553 bad reply. */
	static ArrayList<String> errors(JSONObject resp) {
		ArrayList<String> error_code = new ArrayList<String>();
		// A missing reply becomes the single code "552".
		if (resp == null) {
			error_code.add("552");
			return error_code;
		}
		try {
			// A missing "status" makes getString throw, which ends in "553". Any status other than
			// "success" reads "codes". Example: {"status":"fail","codes":[101,102]} gives
			// ["101","102"], but {"status":"fail"} gives ["553"].
			if (resp.getString("status").equals("success"))
				return null;
			JSONArray array = resp.getJSONArray("codes");
			for (int i = 0; i < array.length(); i++) {
				error_code.add(array.get(i).toString());
			}
		} catch (JSONException e) {
			error_code.add("553");
		}
		// An empty "codes" array returns an empty list, not null, so callers still take the
		// failure path.
		return error_code;
	}
}
