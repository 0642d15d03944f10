/*
 * Butter Knife click handler that forwards a press to the activity's resetButton. Its
 * DebouncingOnClickListener base ignores rapid repeat clicks, so a double tap does not reset
 * twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import in.refer247.refer.ForgotPasswordActivity;
import in.refer247.refer.ForgotPasswordActivity$$ViewInjector;

public class ForgotPasswordResetClickListener extends DebouncingOnClickListener {
    final ForgotPasswordActivity activity;
    final ForgotPasswordActivity$$ViewInjector viewInjector;

    public ForgotPasswordResetClickListener
            (final ForgotPasswordActivity$$ViewInjector viewInjector, final ForgotPasswordActivity activity) {

        this.viewInjector = viewInjector;
        this.activity = activity;
    }
    
    @Override
    public void doClick(final View view) {
        // The clicked view is not passed on; the activity does all the work.
        this.activity.resetButton();
    }
}
