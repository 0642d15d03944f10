/*
 * Watches call state for an incoming call from one expected number. The constructor registers for
 * LISTEN_CALL_STATE and starts a VerificationTimeoutTimer, given this helper, 60000 and 1000. A
 * ringing call that matches the number reports success to the stored listener. Registration and
 * timer stay active until stop() is called, and nothing in this class calls it.
 */
package com.galvatec.callverification;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

import unnamed.VerificationTimeoutTimer;

/**
 * Listens to the phone's call state until the expected number rings, or until the
 * VerificationTimeoutTimer gives up.
 */
public class CLH extends PhoneStateListener {

	public interface CallHelperListner {
		public void onVerificationSucess();

		public void onVerificationFailed(ArrayList<String> errors);
	}

	private TelephonyManager tel;
	private String number;
	private CallHelperListner listener;
	private VerificationTimeoutTimer timer;

	public CLH(Context context, String number, CallHelperListner listener) {
		this.number = number;
		this.listener = listener;
		tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		timer = new VerificationTimeoutTimer(this, 60000, 1000);
		tel.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
		timer.start();
	}

	/**
	 * Static accessor for the private listener, for any object that holds a CLH reference.
	 */
	public static CallHelperListner getListener(CLH helper) {
		return helper.listener;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// A null incoming number never matches. PhoneNumberUtils.compare ignores separators and
		// can accept the same number written with or without a country prefix. Since listening
		// continues, a later ring from the same number reports success again.
		if (state == TelephonyManager.CALL_STATE_RINGING && incomingNumber != null
				&& PhoneNumberUtils.compare(number, incomingNumber))
			listener.onVerificationSucess();
	}

	/**
	 * The timeout is cancelled first. LISTEN_NONE then unregisters this listener so no further
	 * call-state callbacks arrive.
	 */
	public void stop() {
		timer.cancel();
		tel.listen(this, PhoneStateListener.LISTEN_NONE);
	}
}
