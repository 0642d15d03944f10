/*
 * Static helpers that read network, signing, location, telephony, build and account facts. Three
 * getter/setter pairs pass string values to a fresh CP under the keys "user_id", "access_token"
 * and "app_id". Nothing is cached: each location read builds a new GPT and each key access builds
 * a new CP.
 */
package com.galvatec.callverification;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Facts about the device and the app, and the verified user's keys kept through CP. */
public class MD {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, hence the check
		// before isConnected.
		return info != null && info.isConnected();
	}

	/** SHA-1 (hex) of the app's signing certificates. */
	public static String getSHA(Context context) {
		try {
			// "SHA" selects SHA-1 (160 bits). Every signing certificate is fed into one digest, so
			// an app with several signatures yields one combined hash.
			MessageDigest md = MessageDigest.getInstance("SHA");
			for (Signature signature : context.getPackageManager()
					.getPackageInfo(context.getPackageName(),
							PackageManager.GET_SIGNATURES).signatures) {
				md.update(signature.toByteArray());
			}
			// BigInteger(1, ...) reads the digest as positive. %040x pads to 40 hex digits, so a
			// digest starting 0x00 0x1f prints as "001f..." rather than "1f...".
			return String.format("%040x", new BigInteger(1, md.digest()));
		} catch (Exception e) {
			// Any failure, from the package lookup or the digest, yields an empty string instead
			// of an exception.
			return "";
		}
	}

	public static double getLat(Context context) {
		// Each call builds its own GPT, so getLat and getLon query the providers separately.
		return new GPT(context).getLatitude();
	}

	public static double getLon(Context context) {
		return new GPT(context).getLongitude();
	}

	public static String getImei(Context context) {
		return ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModelNumber() {
		return Build.MODEL;
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getEmail(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType(
				"com.google");
		// Only the first account of type "com.google" is used. With no such account the result is
		// an empty string.
		return accounts.length > 0 ? accounts[0].name : "";
	}

	public static String getUserId(Context context) {
		return new CP(context).getString("user_id");
	}

	public static void setUserId(Context context, String userId) {
		new CP(context).putString("user_id", userId);
	}

	public static String getaccessTok(Context context) {
		return new CP(context).getString("access_token");
	}

	public static void setaccessTok(Context context, String accessToken) {
		new CP(context).putString("access_token", accessToken);
	}

	public static String getappId(Context context) {
		return new CP(context).getString("app_id");
	}

	public static void setappId(Context context, String appId) {
		new CP(context).putString("app_id", appId);
	}
}
