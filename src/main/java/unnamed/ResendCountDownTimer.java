/*
 * Countdown that writes the remaining whole seconds into the signup fragment's timer text on each
 * tick and hides the timer layout when it ends.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import in.refer247.refer.fragments.SignupFragmentTwo;

public class ResendCountDownTimer extends CountDownTimer {
    final SignupFragmentTwo fragment;
    public ResendCountDownTimer(SignupFragmentTwo fragment, long startTime, long interval) {
        super(startTime, interval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,900 ms left shows as 4.
        fragment.timertv.setText("" + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        fragment.timerLayout.setVisibility(View.GONE);

    }
}
