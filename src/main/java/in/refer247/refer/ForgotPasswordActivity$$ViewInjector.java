/*
 * Binds ForgotPasswordActivity's email field and reset button by resource id when inject runs, and
 * nulls both in reset. findRequiredView throws when an id is missing from the inflated layout, so
 * inject must follow setContentView. The button's click goes to a ForgotPasswordResetClickListener
 * built with this injector and the activity.
 */
package in.refer247.refer;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.ForgotPasswordResetClickListener;

/**
 * Binds ForgotPasswordActivity's email field and reset button after setContentView.
 */
public class ForgotPasswordActivity$$ViewInjector<T extends ForgotPasswordActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailEt, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.emailEt, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.resetBt, "field 'resetBt' and method 'resetButton'");
    target.resetBt = finder.castView(view, R.id.resetBt, "field 'resetBt'");
    view.setOnClickListener(new ForgotPasswordResetClickListener(this, target));
  }

  @Override public void reset(T target) {
    // Clearing both fields drops the activity's references to the views once unbound.
    target.emailEt = null;
    target.resetBt = null;
  }
}
