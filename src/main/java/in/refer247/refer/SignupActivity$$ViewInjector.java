/*
 * Binds the single signUpFl container of a SignupActivity through findRequiredView and castView,
 * and reset nulls it again.
 */
package in.refer247.refer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class SignupActivity$$ViewInjector<T extends SignupActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.signUpFl, "field 'signUpFl'");
    target.signUpFl = finder.castView(view, R.id.signUpFl, "field 'signUpFl'");
  }

  @Override public void reset(T target) {
    target.signUpFl = null;
  }
}
