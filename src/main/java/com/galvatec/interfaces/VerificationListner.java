/*
 * Callback contract for three events: start, success, and failure carrying a list of strings.
 */
package com.galvatec.interfaces;

import java.util.ArrayList;

public interface VerificationListner {
	public void onVerificationStarted();

	public void onVerificationSuccess();

	public void onVerificationFailed(ArrayList<String> errors);
}
