/*
 * Binds the five sign-up text fields and the next button of SignupFragmentOne from the inflated
 * layout by id, each as a required view, and clears those fields on reset. It also sets the next
 * button's click listener, which is built with this injector and the fragment.
 */
package in.refer247.refer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import in.refer247.refer.R;

import unnamed.SignupNextClickListener;

public class SignupFragmentOne$$ViewInjector<T extends SignupFragmentOne> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frstNameEt, "field 'frstNameEt'");
    target.frstNameEt = finder.castView(view, R.id.frstNameEt, "field 'frstNameEt'");
    view = finder.findRequiredView(source, R.id.lstNameEt, "field 'lstNameEt'");
    target.lstNameEt = finder.castView(view, R.id.lstNameEt, "field 'lstNameEt'");
    view = finder.findRequiredView(source, R.id.emailEt, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.emailEt, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
    target.passEt = finder.castView(view, R.id.passEt, "field 'passEt'");
    view = finder.findRequiredView(source, R.id.confPassEt, "field 'confPassEt'");
    target.confPassEt = finder.castView(view, R.id.confPassEt, "field 'confPassEt'");
    // The description also names the nextFragment method, so a missing nextBt id reports both the
    // field and the click binding.
    view = finder.findRequiredView(source, R.id.nextBt, "field 'nextBt' and method 'nextFragment'");
    target.nextBt = finder.castView(view, R.id.nextBt, "field 'nextBt'");
    view.setOnClickListener(new SignupNextClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the button view.
   */
  @Override public void reset(T target) {
    target.frstNameEt = null;
    target.lstNameEt = null;
    target.emailEt = null;
    target.passEt = null;
    target.confPassEt = null;
    target.nextBt = null;
  }
}
