/*
 * Binds SignupFragmentTwo's four view fields from the inflated layout and wires the verify
 * button's click. inject runs through ButterKnife.inject in onCreateView, and reset nulls the same
 * four fields so the fragment keeps no views once they are released.
 */
package in.refer247.refer.fragments;

import android.view.View;

import butterknife.ButterKnife;

import in.refer247.refer.R;

import unnamed.SignupVerifyClickListener;

public class SignupFragmentTwo$$ViewInjector<T extends SignupFragmentTwo> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout and names the field in its
    // message; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.phoneNumbEt, "field 'phoneNumbEt'");
    target.phoneNumbEt = finder.castView(view, R.id.phoneNumbEt, "field 'phoneNumbEt'");
    view = finder.findRequiredView(source, R.id.timerLayout, "field 'timerLayout'");
    target.timerLayout = finder.castView(view, R.id.timerLayout, "field 'timerLayout'");
    view = finder.findRequiredView(source, R.id.timertv, "field 'timertv'");
    target.timertv = finder.castView(view, R.id.timertv, "field 'timertv'");
    view = finder.findRequiredView(source, R.id.verifyBt, "field 'verifyBt' and method 'verifyButton'");
    target.verifyBt = finder.castView(view, R.id.verifyBt, "field 'verifyBt'");
    view.setOnClickListener(new SignupVerifyClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.phoneNumbEt = null;
    target.timerLayout = null;
    target.timertv = null;
    target.verifyBt = null;
  }
}
