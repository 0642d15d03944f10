/*
 * Reads a cached device location once, at construction, and shows a two-button alert about
 * location settings. The constructor walks the enabled providers in the order LocationManager
 * lists them and keeps the first non-null last-known fix. It never requests fresh updates, so the
 * position may be old or absent. Both public showSettingsAlert overloads feed the same private
 * dialog builder and differ only in the click listeners, each of which is built with this object.
 */
package com.galvatec.callverification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;

import unnamed.GpsDialogCancelListener;
import unnamed.GpsPromptCancelListener;
import unnamed.GpsSettingsOpenListener;
import unnamed.GpsSettingsResultListener;

/** The device's last known location, and the prompts that send the user to the location settings. */
public class GPT {

	private Context context;
	private Location location;

	public GPT(Context context) {
		this.context = context;
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers. With none enabled, or none holding a
		// cached fix, location stays null.
		for (String provider : manager.getProviders(true)) {
			if (location == null)
				location = manager.getLastKnownLocation(provider);
		}
	}

	/**
	 * Static accessor for the stored Context, for objects that were handed this GPT.
	 */
	public static Context getContext(GPT gpt) {
		return gpt.context;
	}

	public double getLatitude() {
		// Without a fix both coordinates read 0.0, the same values as a real fix at 0,0.
		return location == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0 : location.getLongitude();
	}

	public void showSettingsAlert() {
		showSettingsAlert(new GpsSettingsOpenListener(this), new GpsDialogCancelListener(this));
	}

	/** As showSettingsAlert, but the settings screen reports back to the activity with requestCode. */
	public void showSettingsAlert(int requestCode) {
		showSettingsAlert(new GpsSettingsResultListener(this, requestCode), new GpsPromptCancelListener(this));
	}

	/**
	 * The caller chooses both buttons' behaviour. show() needs a Context that can host a dialog,
	 * in practice an Activity.
	 */
	private void showSettingsAlert(DialogInterface.OnClickListener settings,
			DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(context).setTitle("GPS settings")
				.setMessage("GPS is not enabled. Do you want to go to settings menu?")
				.setPositiveButton("Settings", settings)
				.setNegativeButton("Cancel", cancel)
				.show();
	}
}
