package com.galvatec.callverification;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class CP {
	private SharedPreferences preferences;

	public CP(Context context) {
		preferences = context.getSharedPreferences("Emer_Preference",
				Context.MODE_PRIVATE);

	}

	public void putString(String key, String value) {
		Editor edit;
		edit = preferences.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public void putInt(String key, int value) {
		Editor edit;
		edit = preferences.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void putBoolean(String key, boolean value) {
		Editor edit;
		edit = preferences.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public Boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public Boolean getBooleanDefTrue(String key) {
		return preferences.getBoolean(key, true);
	}

}
