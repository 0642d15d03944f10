/*
 * Drives the final stage of the verification flow. When onNumberVerified is called and the network
 * is up, it starts a CR confirmation with the stored token, MD.getSHA value, app id and phone
 * number. That confirmation reports to the caller's VerificationListner through a
 * ConfirmationCallback. Request failures and unverified numbers go straight to
 * onVerificationFailed with their error lists. The start and success hooks only return null.
 */
package unnamed;

import android.content.Context;

import com.galvatec.callverification.CR;
import com.galvatec.callverification.MD;
import com.galvatec.callverification.RMCA;
import com.galvatec.interfaces.VerificationListner;

import java.util.ArrayList;

class MissedCallRequestListener implements RMCA.RequestMissedCallListnr
{
    private final Context context;
    private final VerificationListner listener;
    final AuthenticateVerificationListener authListener;
    private final String phoneNumber;
    private final String accessToken;
    private final String appId;
    
    MissedCallRequestListener(final AuthenticateVerificationListener authListener, final VerificationListner listener, final Context context, final String phoneNumber, final String accessToken, final String appId) {
        this.authListener = authListener;
        this.listener = listener;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accessToken = accessToken;
        this.appId = appId;
    }
    
    @Override
    public void onNumberVerified() {
        // Without a network, it fails at once with the single code "500" instead of starting the
        // confirmation request.
        if (MD.isNetworkAvailable(this.context)) {
            // The ConfirmationCallback holds the same VerificationListner, so success and failure
            // both end at the original caller.
            new CR(this.context, this.accessToken, MD.getSHA(this.context), this.appId, this.phoneNumber, new ConfirmationCallback(this, this.listener)).execute("");
        }
        else {
            ArrayList<String> errorList = new ArrayList<String>();
            errorList.add("500");
            this.listener.onVerificationFailed(errorList);
        }
    }
    
    @Override
    public String onRequestStart() {
        return null;
    }

    @Override
    public String onRequestFailed(final ArrayList<String> errorList) {
        // The error list is passed through unchanged; the null return carries nothing.
        this.listener.onVerificationFailed(errorList);
        return null;
    }

    @Override
    public void onNumberNotVerified(final ArrayList<String> errorList) {
        this.listener.onVerificationFailed(errorList);
    }

    @Override
    public String[] onRequestSucess(final String[] array) {
        // Returns null and does nothing else; the flow moves on only through onNumberVerified.
        return null;
    }
}
