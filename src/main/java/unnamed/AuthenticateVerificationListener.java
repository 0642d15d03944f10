/*
 * Bridges the authentication result to the missed-call step. On success it builds and executes an
 * RMCA request with the context, phone number, MD.getSHA value, token, app id and the result
 * array. A MissedCallRequestListener carrying the same data and the caller's VerificationListner
 * is attached to that request. On failure the error list goes straight to that
 * VerificationListner.
 */
package unnamed;

import android.content.Context;

import com.galvatec.callverification.ATA;
import com.galvatec.callverification.MD;
import com.galvatec.callverification.RMCA;
import com.galvatec.interfaces.VerificationListner;

import java.util.ArrayList;

public class AuthenticateVerificationListener implements ATA.AuthenticateListner
{
    private final Context context;
    private final String phoneNumber;
    private final String accessToken;
    private final String appId;
    private final VerificationListner listener;

    public AuthenticateVerificationListener(final Context context, final String phoneNumber, final String accessToken, final String appId, final VerificationListner listener) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accessToken = accessToken;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public String[] onVerifySucess(final String[] resultArray) {
        // The new MissedCallRequestListener gets its own copies of the credentials and listener,
        // so later steps don't need them passed again; the method returns null in every case.
        new RMCA(
                this.context, this.phoneNumber, MD.getSHA(this.context), this.accessToken, this.appId, resultArray,
                new MissedCallRequestListener(
                        this, listener, this.context, this.phoneNumber, this.accessToken, this.appId
                )
        ).execute("");
        return null;
    }
    
    @Override
    public String onVerifyFailed(final ArrayList<String> errorList) {
        this.listener.onVerificationFailed(errorList);
        return null;
    }
}
