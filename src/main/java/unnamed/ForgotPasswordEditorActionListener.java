package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import in.refer247.refer.ForgotPasswordActivity;

public class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {
    final ForgotPasswordActivity activity;

    public ForgotPasswordEditorActionListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        // Only action id 2 sends the reset request. Returning false leaves the event unconsumed,
        // so the default handling still runs.
        if (n == 2) {
            ForgotPasswordActivity.sendResetRequest(this.activity);
        }
        return false;
    }
}
