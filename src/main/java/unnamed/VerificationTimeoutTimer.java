/*
 * CountDownTimer that stops the CLH helper and reports failure "551" to CLH.getListener(helper)
 * once about one second remains. onFinish does nothing, so the timeout acts on a tick rather than
 * at the end of the countdown.
 */
package unnamed;

import android.os.CountDownTimer;

import com.galvatec.callverification.CLH;

import java.util.ArrayList;

public class VerificationTimeoutTimer extends CountDownTimer
{
    final CLH helper;
    
    public VerificationTimeoutTimer(final CLH helper, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
    }
    
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Give up with error "551" once about one second remains.
        if (millisUntilFinished / 1000L == 1L) {
            this.helper.stop();
            final ArrayList<String> errorList = new ArrayList<String>();
            errorList.add("551");
            CLH.getListener(helper).onVerificationFailed(errorList);
        }
    }
}
