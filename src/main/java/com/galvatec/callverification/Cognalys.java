package com.galvatec.callverification;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvatec.interfaces.VerificationListner;

import java.util.ArrayList;

import unnamed.AuthenticateVerificationListener;

public class Cognalys {

	private Cognalys() {
	}

	public static String getCountryCode(Context context) {
		TelephonyManager tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return I2P.getPhone(tel.getNetworkCountryIso());

	}

	public static void enableAnalytics(Context context, boolean location,
			boolean application) {

		if (location || application) {
			if (!TextUtils.isEmpty(MD.getUserId(context))) {
				SLBG task = new SLBG(context, MD.getaccessTok(context),
						MD.getappId(context), MD.getUserId(context),
						application, location);
				task.execute("");
			}
		}
	}

	public static void verifyMobileNumber(Context context, String mobile,
			String accessToken, String appId, VerificationListner listner) {

		if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(accessToken)) {
			ATA ath = new ATA(context, mobile,
					MD.getSHA(context), accessToken,
					new AuthenticateVerificationListener(context, mobile,
							accessToken, appId, listner));
			if (MD.isNetworkAvailable(context))
				ath.execute("");
			else {
				ArrayList<String> error = new ArrayList<String>();
				error.add("500");
				listner.onVerificationFailed(error);
			}
		} else {
			ArrayList<String> error = new ArrayList<String>();
			error.add("555");
			listner.onVerificationFailed(error);
		}
	}

	public static String getUserID(Context context) {
		return MD.getUserId(context);
	}

}
