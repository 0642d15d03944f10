/*
 * Collects a friend's name, email and mobile number and posts them to the server as a referral for
 * one reward. onCreate reads the customer id from the "Refer" preferences and the business,
 * product and reward from the launching Intent, and keeps the submit frame disabled until name and
 * mobile are both filled. The mobile field can also be filled from the contacts picker:
 * onActivityResult resolves the picked contact and, when it has several numbers, shows a choice
 * dialog whose listener classes reach back in through the static accessors. refFrdNowFl fills the
 * shared requestParams, and postJsonToServer queues it under the "Refer" tag.
 */
package in.refer247.refer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContactSelectListener;
import unnamed.DismissDialogListener;
import unnamed.RecommendErrorListener;
import unnamed.RecommendRequest;
import unnamed.RecommendResponseListener;

public class ReferActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;
    private ActionBar actionBar;
    @InjectView(R.id.frdNameEt)
    protected EditText frdNameEt;
    @InjectView(R.id.frdEmailEt)
    protected EditText frdEmailEt;
    @InjectView(R.id.frdMobNumberEt)
    protected EditText frdMobNumberEt;
    @InjectView(R.id.refFrdNowFl)
    protected FrameLayout refFrdNowFl;

    // Additional variables
    private JsonObjectRequest volleyRequest;
    /**
     * Static, so every ReferActivity instance shares it; onCreate replaces it with an empty
     * object, and each submit overwrites the same six keys.
     */
    private static JSONObject requestParams;
    private String tag;
    private String businessName;
    private String productName;
    private String rewardId;
    private String customerId;
    private String receiverName;
    private String receiverEmail;
    private String receiverMobile;
    private SharedPreferences prefs;
    private String serverUrl;
    private String mobileNumber;
    private String contactName;
    /**
     * Left open in the multi-number case of onActivityResult so the chooser's listener can read it
     * through getPhoneCursor; in the single-number case it is closed at once.
     */
    private Cursor phoneCursor;
    private ProgressDialog progressDialog;

    // Static accessors for the listeners
    public static void setMobileNumber(ReferActivity activity, String mobileNumber) {
        activity.mobileNumber = mobileNumber;
    }

    public static String getMobileNumber(ReferActivity activity) {
        return activity.mobileNumber;
    }

    public static void setContactName(ReferActivity activity, String contactName) {
        activity.contactName = contactName;
    }

    public static Cursor getPhoneCursor(ReferActivity activity) {
        return activity.phoneCursor;
    }

    public static ProgressDialog getProgressDialog(ReferActivity activity) {
        return activity.progressDialog;
    }

    public static String getProductName(ReferActivity activity) {
        return activity.productName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_activity);
        ButterKnife.inject(this);

        tag = this.getClass().getSimpleName();
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("Refer");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ico_arrow_back);

        prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // Falls back to "0" when no customer id is stored, which gives a URL ending in
        // rewardAppReferrals/0.
        customerId = prefs.getString("CUSTOMERID", "0");

        // getExtras must not be null here, so the launching Intent has to carry extras; a missing
        // businessName, productName or rewardId key simply yields null.
        Bundle data = getIntent().getExtras();
        businessName = data.getString("businessName");
        productName = data.getString("productName");
        rewardId = data.getString("rewardId");
        serverUrl = Utils.url_server + "refer247/r1/rewardAppReferrals/" + customerId;

        requestParams = new JSONObject();

        progressDialog = new ProgressDialog(this);

        // Only name and mobile are watched, so the email field never affects whether submit is
        // enabled.
        frdNameEt.addTextChangedListener(textWatcher);
        frdMobNumberEt.addTextChangedListener(textWatcher);
        // Run once here so the submit frame starts disabled while both watched fields are empty.
        updateSubmitState();
    }

    @Override
    protected void onStop() {
        // "Refer" must match the tag used in postJsonToServer, or leaving the screen will not
        // cancel the send. A cancelled Volley request delivers neither a response nor an error,
        // so onRestart sends it again.
        super.onStop();
        // Cancel all the request from this activity.
        ReferApplication.getInstance().cancelPendingRequests("Refer");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // volleyRequest stays null until the first submit, so coming back to a screen that never
        // sent anything posts nothing; a resend reuses whatever requestParams last held.
        if (volleyRequest != null && volleyRequest.isCanceled()) {
            postJsonToServer();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one pickMobileNumber passes to startActivityForResult; any other
        // code is ignored.
        switch (requestCode) {
            case (1):
                // If the user backs out of the picker the result is not RESULT_OK and nothing
                // changes.
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String HAS_PHONE_NUMBER = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // HAS_PHONE_NUMBER is read as a string and parsed; only a value of 1 leads
                        // to the phone lookup, anything else shows the toast.
                        if (Integer.parseInt(HAS_PHONE_NUMBER) == 1) {

                            // Phone rows are matched to the picked contact by CONTACT_ID, one row
                            // per stored number.
                            phoneCursor = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    new String[]{contactId}, null);
                            phoneCursor.moveToFirst();
                            int mobileCount = phoneCursor.getCount();

                            // For a contact with three numbers the loop reads rows 0, 1 and 2 in
                            // cursor order into the dialog items, and the cursor stays open for
                            // the selection listener.
                            if (mobileCount > 1) {
                                List<CharSequence> phoneList = new ArrayList<>();
                                for (int i = 0; i < mobileCount; i++) {
                                    phoneList.add(phoneCursor.getString(phoneCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                    phoneCursor.moveToNext();
                                }

                                CharSequence[] arr = phoneList.toArray(new CharSequence[phoneList.size()]);
                                alertDialog(ReferActivity.this, "Please choose a mobile number for this contact", arr);
                            } else {
                                // With exactly one number it and the display name are read
                                // directly, the cursor is closed, and trimmingMobileNumber
                                // normalises the number and fills both fields.
                                mobileNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER));

                                contactName = phoneCursor.getString(phoneCursor.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                phoneCursor.close();
                                trimmingMobileNumber();
                            }
                        } else {
                            Toast.makeText(this, "No mobile number was associated with this contact", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Closes the contact cursor; phoneCursor is a separate query and is not
                    // affected.
                    cursor.close();
                }
                break;
        }
    }

    @OnClick(R.id.refFrdNowFl)
    public void refFrdNowFl() {
        // The fields are read at submit time, so edits made after picking a contact are what get
        // sent.
        receiverName = frdNameEt.getText().toString();
        receiverEmail = frdEmailEt.getText().toString();
        receiverMobile = frdMobNumberEt.getText().toString();
        // The invitation goes to the number the referral was sent to, picked or typed.
        mobileNumber = receiverMobile;
        // A null value, such as a missing productName extra, removes the key from the JSON instead
        // of storing it, because org.json's put drops nulls.
        putRequestParam("product", productName);
        putRequestParam("merchant", businessName);
        putRequestParam("receiverName", receiverName);
        putRequestParam("receiverEmail", receiverEmail);
        putRequestParam("receiverPhoneNumber", receiverMobile);
        putRequestParam("rewardId", rewardId);
        postJsonToServer();

    }

    @OnClick(R.id.pickFrmPhoBookRl)
    public void pickMobileNumber() {
        Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(i, 1);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it on the two
     * fields.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    private void updateSubmitState() {
        receiverName = frdNameEt.getText().toString();
        receiverMobile = frdMobNumberEt.getText().toString();

        // Only the empty string counts as missing: a name of a single space still enables submit.
        if (!receiverName.equals("") && !receiverMobile.equals("")) {
            refFrdNowFl.setEnabled(true);
        } else {
            refFrdNowFl.setEnabled(false);
        }
    }

    /**
     * Lists numbers as selectable items; the same array is handed to ContactSelectListener, and
     * the cancel button goes to DismissDialogListener.
     */
    public void alertDialog(Context context, String title, CharSequence[] numbers) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setItems(numbers, new ContactSelectListener(ReferActivity.this, numbers));
        alertDialog.setCancelable(true).setNegativeButton("cancel", new DismissDialogListener(ReferActivity.this));
        AlertDialog alert = alertDialog.create();
        alert.show();
    }


    public void trimmingMobileNumber() {
        // Strips whitespace, hyphens and parentheses, e.g. "+91 (98765) 43210" becomes
        // "+919876543210", 13 characters.
        mobileNumber = mobileNumber.replaceAll("[\\s\\-()]", "");
        // A 13-character number starting with "+91" loses those three characters: "+919876543210"
        // becomes "9876543210".
        if (mobileNumber.length() == 13) {
            String subMob = mobileNumber.substring(0, 3);
            if (subMob.equals("+91")) {
                StringBuilder mobBuilder = new StringBuilder(mobileNumber);
                mobBuilder.delete(0, 3);
                mobileNumber = mobBuilder.toString();
            }
        } else if (mobileNumber.length() == 11) {
            String subMob2 = mobileNumber.substring(0, 1);
            if (subMob2.equals("0")) {
                mobileNumber = mobileNumber.replaceFirst("0","");
            }
        }
        // Writing into the fields fires the text watcher, so submit becomes enabled once name and
        // mobile are both non-empty.
        frdNameEt.setText(contactName);
        frdMobNumberEt.setText(mobileNumber);
    }

    private void putRequestParam(String key, String value) {
        try {
            // A JSONException is only logged, so that key is left out and the post still goes out.
            requestParams.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void postJsonToServer() {
        // The dialog is shown here but nothing in this class hides it; the listeners can reach it
        // through getProgressDialog.
        progressDialog.setMessage("Sending....");
        progressDialog.show();
        volleyRequest = new RecommendRequest(this, Request.Method.POST,
                serverUrl, requestParams, new RecommendResponseListener(this), new RecommendErrorListener(this));

        // 20000 ms first timeout, one retry, backoff multiplier 1: Volley adds timeout times
        // multiplier before retrying, so the second attempt waits 40000 ms, giving at most two
        // attempts.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20000, 1, 1);
        volleyRequest.setRetryPolicy(retryPolicy);

        // Add the request to Request Queue.
        ReferApplication.getInstance().addToRequestQueue(volleyRequest, "Refer");
    }

}
