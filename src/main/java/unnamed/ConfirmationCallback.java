/*
 * Turns confirmation results into VerificationListner calls: a failure passes its error list
 * through and a success becomes onVerificationSuccess.
 */
package unnamed;

import com.galvatec.callverification.CR;
import com.galvatec.interfaces.VerificationListner;

import java.util.ArrayList;

class ConfirmationCallback implements CR.ConfirmationInterface
{
    private final VerificationListner listener;
    final MissedCallRequestListener missedCallListener;
    
    ConfirmationCallback(final MissedCallRequestListener missedCallListener, final VerificationListner listener) {
        this.missedCallListener = missedCallListener;
        this.listener = listener;
    }
    
    @Override
    public void onConfirmationFailed(final ArrayList<String> errorList) {
        // The same list object is handed on unchanged.
        this.listener.onVerificationFailed(errorList);
    }
    
    @Override
    public void onConfirmed() {
        this.listener.onVerificationSuccess();
    }
}
