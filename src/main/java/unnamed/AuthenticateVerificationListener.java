package unnamed;

import android.content.Context;

import com.galvatec.callverification.ATA;
import com.galvatec.callverification.MD;
import com.galvatec.callverification.RMCA;
import com.galvatec.interfaces.VerificationListner;

import java.util.ArrayList;

/**
 * On successful authentication this starts an RMCA with the result. On failure it passes the error
 * list straight to the caller's listener.
 */
public class AuthenticateVerificationListener implements ATA.AuthenticateListner
{
    private final Context context;
    private final String phoneNumber;
    private final String accessId;
    private final String secret;
    private final VerificationListner listener;

    public AuthenticateVerificationListener(final Context context, final String phoneNumber, final String accessId, final String secret, final VerificationListner listener) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.accessId = accessId;
        this.secret = secret;
        this.listener = listener;
    }

    @Override
    public String[] onVerifySucess(final String[] resultArray) {
        // The authentication result goes on unchanged. The next listener receives the same
        // credentials because it needs them for the CR step. The empty string only fills the
        // execute argument.
        new RMCA(
                this.context, this.phoneNumber, MD.getSHA(this.context), this.accessId, this.secret, resultArray,
                new MissedCallRequestListener(
                        this, listener, this.context, this.phoneNumber, this.accessId, this.secret
                )
        ).execute(new String[] { "" });
        // The return value carries nothing; both callbacks return null.
        return null;
    }
    
    @Override
    public String onVerifyFailed(final ArrayList<String> errorList) {
        this.listener.onVerificationFailed(errorList);
        return null;
    }
}
