/*
 * Binds RewardDetailsFragment's reward image, its text fields for title, description, terms, terms
 * heading, merchant and action label, and the action frame from the inflated layout by id, and
 * sets them back to null on reset. Every lookup is required, so a layout missing any of these ids
 * fails inside inject instead of leaving a null field for onActivityCreated to dereference. The
 * quoted field name appears in that failure.
 */
package in.refer247.refer.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class RewardDetailsFragment$$ViewInjector<T extends RewardDetailsFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs when ButterKnife.inject is called in onCreateView, so all eight fields are set before
   * onActivityCreated reads them.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewIv, "field 'rewIv'");
    target.rewIv = finder.castView(view, R.id.rewIv, "field 'rewIv'");
    view = finder.findRequiredView(source, R.id.rewtitTv, "field 'rewtitTv'");
    target.rewtitTv = finder.castView(view, R.id.rewtitTv, "field 'rewtitTv'");
    view = finder.findRequiredView(source, R.id.rewDescTv, "field 'rewDescTv'");
    target.rewDescTv = finder.castView(view, R.id.rewDescTv, "field 'rewDescTv'");
    view = finder.findRequiredView(source, R.id.rewTermsCondTv, "field 'rewTermsCondTv'");
    target.rewTermsCondTv = finder.castView(view, R.id.rewTermsCondTv, "field 'rewTermsCondTv'");
    view = finder.findRequiredView(source, R.id.termsCondTitTv, "field 'termsCondTitTv'");
    target.termsCondTitTv = finder.castView(view, R.id.termsCondTitTv, "field 'termsCondTitTv'");
    view = finder.findRequiredView(source, R.id.fLNameTv, "field 'fLNameTv'");
    target.fLNameTv = finder.castView(view, R.id.fLNameTv, "field 'fLNameTv'");
    view = finder.findRequiredView(source, R.id.byMerNameTv, "field 'byMerNameTv'");
    target.byMerNameTv = finder.castView(view, R.id.byMerNameTv, "field 'byMerNameTv'");
    view = finder.findRequiredView(source, R.id.refAFrdNowFl, "field 'refAFrdNowFl'");
    target.refAFrdNowFl = finder.castView(view, R.id.refAFrdNowFl, "field 'refAFrdNowFl'");
  }

  /**
   * After reset the fields stay null until the next inject.
   */
  @Override public void reset(T target) {
    target.rewIv = null;
    target.rewtitTv = null;
    target.rewDescTv = null;
    target.rewTermsCondTv = null;
    target.termsCondTitTv = null;
    target.fLNameTv = null;
    target.byMerNameTv = null;
    target.refAFrdNowFl = null;
  }
}
