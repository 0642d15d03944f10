/*
 * Robolectric tests for the referral screen, covering how a friend is filled in from the phone
 * book and what each server answer does. PhoneBook is registered under the contacts authority so a
 * picked contact resolves to fixed rows. open starts ReferActivity with merchant, product and
 * reward id extras. pick supplies the result the contact picker would return, and send types, taps
 * and waits for the answer. The sending test goes through an invite for an unknown number, a
 * successful referral, two refusals, an unknown server path and a refused connection in one run.
 */
package in.refer247.refer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import in.refer247.refer.files.Utils;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    /** The phone book: contact 1 has one number, contact 2 has two. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI whose first segment is "contacts" is the picked contact: one row with the id
            // from its last segment and HAS_PHONE_NUMBER "1". Any other URI is the phone lookup,
            // answered by the first selection argument.
            if (uri.getPathSegments().get(0).equals("contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                contact.addRow(new Object[]{uri.getLastPathSegment(), "1"});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            // Argument "1" yields one number for Asha; any other value yields two numbers, both
            // for Ravi.
            if (args[0].equals("1")) {
                phones.addRow(new Object[]{"+91 12345-67890", "Asha"});
            } else {
                phones.addRow(new Object[]{"0 98765 43210", "Ravi"});
                phones.addRow(new Object[]{"(98765) 11111", "Ravi"});
            }
            return phones;
        }

        /**
         * Only query returns data; the remaining operations return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static ReferActivity open(String merchant, String product, String rewardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReferActivity.class)
                .putExtra("businessName", merchant).putExtra("productName", product).putExtra("rewardId", rewardId);
        return Robolectric.buildActivity(ReferActivity.class, intent).setup().get();
    }

    static void pick(ReferActivity refer, long contact) {
        // The tap starts an ACTION_PICK intent; idling the looper lets it be recorded as the next
        // started activity.
        refer.findViewById(R.id.pickFrmPhoBookRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries the contacts URI with the id appended, which PhoneBook's contact
        // branch answers with that id.
        shadowOf(refer).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact)));
    }

    /** Types the friend's name and mobile, sends, and returns the dialog the answer shows. */
    static AlertDialog send(ReferActivity refer, String name, String mobile) {
        refer.frdNameEt.setText(name);
        refer.frdMobNumberEt.setText(mobile);
        refer.refFrdNowFl.performClick();
        StartApp.waitFor(() -> !ReferActivity.getProgressDialog(refer).isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void pickingAContactFillsNameAndTrimmedNumber() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        ReferActivity refer = open("Green Leaf Cafe", "Cappuccino", "101");
        // With both fields empty the send button is disabled.
        assertFalse(refer.refFrdNowFl.isEnabled());
        pick(refer, 1);
        assertEquals("Asha", refer.frdNameEt.getText().toString());
        // The number is kept as digits without the leading country part, so "+91 12345-67890"
        // fills "1234567890".
        assertEquals("1234567890", refer.frdMobNumberEt.getText().toString());
        assertTrue(refer.refFrdNowFl.isEnabled());

        pick(refer, 2);
        // Two numbers make the screen show a chooser list. Item 0 appears as stored, "0 98765
        // 43210", and picking item 1, "(98765) 11111", fills "9876511111".
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("0 98765 43210", chooser.getListView().getAdapter().getItem(0).toString());
        shadowOf(chooser).clickOnItem(1);
        assertEquals("Ravi", refer.frdNameEt.getText().toString());
        assertEquals("9876511111", refer.frdMobNumberEt.getText().toString());
    }

    @Test
    public void sendingInvitesNewcomersAndKnowsCustomersAlreadyReferred() throws IOException {
        StartApp.server();
        String me = Accounts.create("Rae", "Referrer", "rae.referrer@example.com", "secret1", "9000000501");
        Accounts.signIn(me, "Rae Referrer", "rae.referrer@example.com", "9000000501");

        ReferActivity refer = open("Green Leaf Cafe", "Cappuccino", "101");
        AlertDialog invite = send(refer, "Nia", "9000000502");
        // An unregistered mobile gets a dialog ending in an invitation question. Accepting starts
        // an SMS intent to that number and finishes the screen.
        assertTrue(shadowOf(invite).getMessage().toString().endsWith("Would you like to send an Invitation?"));
        invite.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:9000000502", sms.getDataString());
        // The body must name the product and contain " sms ok 5" followed by three more digits and
        // " to ".
        assertTrue(sms.getStringExtra("sms_body").matches(".*Cappuccino.* sms ok 5\\d{3} to .*"));
        assertTrue(refer.isFinishing());

        // Once Cy has an account, a referral to Cy's number gets the success toast and closes the
        // screen.
        Accounts.create("Cy", "Customer", "cy.customer@example.com", "secret2", "9000000503");
        refer = open("Green Leaf Cafe", "Cappuccino", "101");
        send(refer, "Cy", "9000000503");
        assertEquals("Recommendation is created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(refer.isFinishing());

        refer = open("Green Leaf Cafe", "Cappuccino", "101");
        // Referring Cy again for the same product gets "Already Recommended" and the screen stays
        // open; another product of the same merchant gets "Already Connected".
        assertEquals("Already Recommended", shadowOf(send(refer, "Cy", "9000000503")).getTitle());
        assertFalse(refer.isFinishing());
        refer = open("Green Leaf Cafe", "Club Sandwich", "102");
        assertEquals("Already Connected", shadowOf(send(refer, "Cy", "9000000503")).getTitle());

        // An unknown server path leaves the screen open after the answer.
        Utils.url_server += "missing/";
        refer = open("Green Leaf Cafe", "Cappuccino", "101");
        send(refer, "Dee", "9000000504");
        assertFalse(refer.isFinishing());

        // The closed port leaves nothing listening, so sending fails with the connection toast.
        try (ServerSocket closed = new ServerSocket(0)) {
            Utils.url_server = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        send(open("Green Leaf Cafe", "Cappuccino", "101"), "Dee", "9000000504");
        assertEquals("Bad Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
