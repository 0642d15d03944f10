/*
 * Relays the outcome of a CLH helper to the listener of one RMCA request: a failure becomes
 * onNumberNotVerified with the same error list, and a success becomes onNumberVerified.
 */
package unnamed;

import com.galvatec.callverification.CLH;
import com.galvatec.callverification.RMCA;

import java.util.ArrayList;

public class CallHelperResultListener implements CLH.CallHelperListner
{
    /**
     * Request whose helper and listener are looked up again on each callback through RMCA's static
     * accessors.
     */
    final RMCA request;
    
    public CallHelperResultListener(final RMCA request) {
        this.request = request;
    }
    
    @Override
    public void onVerificationFailed(final ArrayList<String> errorList) {
        // Both outcomes call stop() on RMCA.getHelper(request) first and only then report to
        // RMCA.getListener(request).
        RMCA.getHelper(this.request).stop();
        RMCA.getListener(this.request).onNumberNotVerified(errorList);
    }
    
    @Override
    public void onVerificationSucess() {
        RMCA.getHelper(this.request).stop();
        RMCA.getListener(this.request).onNumberVerified();
    }
}
