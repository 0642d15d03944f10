package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import in.refer247.refer.ForgotPasswordActivity;

public class ForgotPasswordEditorActionListener implements TextView.OnEditorActionListener {
    final ForgotPasswordActivity activity;

    public ForgotPasswordEditorActionListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Only the Go action sends the reset request. Returning false leaves the event unconsumed,
        // so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            ForgotPasswordActivity.sendResetRequest(this.activity);
        }
        return false;
    }
}
