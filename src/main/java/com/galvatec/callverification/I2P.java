package com.galvatec.callverification;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class I2P {

	/** The calling code (digits, no "+") of an ISO 3166 country code; "0" when unknown. */
	public static String getPhone(String iso) {
		return String.valueOf(PhoneNumberUtil.getInstance()
				.getCountryCodeForRegion(iso.toUpperCase(Locale.US)));
	}
}
