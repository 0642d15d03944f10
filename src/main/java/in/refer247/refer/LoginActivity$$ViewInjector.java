/*
 * Binds LoginActivity's six views by id and attaches click handlers to four of them. Each handler
 * is a DebouncingOnClickListener, which drops a click arriving before the previous one has
 * finished posting, so a quick double tap triggers one call. inject must follow setContentView
 * because findRequiredView throws on a missing id.
 */
package in.refer247.refer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds LoginActivity's views and click handlers after setContentView.
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailEt, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.emailEt, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.passwordEt, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.passwordEt, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.signInBt, "field 'signInBt' and method 'signIn'");
    target.signInBt = finder.castView(view, R.id.signInBt, "field 'signInBt'");
    // The anonymous listener captures target, which is why the parameter is final. doClick
    // forwards straight to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signIn();
      }
    });
    view = finder.findRequiredView(source, R.id.forgotPassTv, "field 'forgotPassTv' and method 'forgotPassword'");
    target.forgotPassTv = finder.castView(view, R.id.forgotPassTv, "field 'forgotPassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.signUpTv, "field 'signUpTv' and method 'signUp'");
    target.signUpTv = finder.castView(view, R.id.signUpTv, "field 'signUpTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signUp();
      }
    });
    view = finder.findRequiredView(source, R.id.fbLoginBt, "field 'fbLoginBt' and method 'facebookLogin'");
    target.fbLoginBt = finder.castView(view, R.id.fbLoginBt, "field 'fbLoginBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.facebookLogin();
      }
    });
  }

  @Override public void reset(T target) {
    // Every field assigned in inject is cleared here, so the activity holds no view references
    // once unbound.
    target.emailEt = null;
    target.passwordEt = null;
    target.signInBt = null;
    target.forgotPassTv = null;
    target.signUpTv = null;
    target.fbLoginBt = null;
  }
}
