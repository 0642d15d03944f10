/*
 * Binds the homescreen fragment's toolbar, list and grid views, empty-list label, retry button and
 * progress bar from the inflated layout, and clears those fields on reset. Each lookup is
 * required, so a layout lacking one of the ids fails during inject instead of leaving a null
 * field, and the quoted field name appears in that failure.
 */
package in.refer247.refer.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class HomescreenFragment$$ViewInjector<T extends HomescreenFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rewLv, "field 'rewLv'");
    target.rewLv = finder.castView(view, R.id.rewLv, "field 'rewLv'");
    view = finder.findRequiredView(source, R.id.rewGv, "field 'rewGv'");
    target.rewGv = finder.castView(view, R.id.rewGv, "field 'rewGv'");
    // The layout id emptTv fills the field emptyListTv.
    view = finder.findRequiredView(source, R.id.emptTv, "field 'emptyListTv'");
    target.emptyListTv = finder.castView(view, R.id.emptTv, "field 'emptyListTv'");
    view = finder.findRequiredView(source, R.id.retryBt, "field 'retryBt'");
    target.retryBt = finder.castView(view, R.id.retryBt, "field 'retryBt'");
    view = finder.findRequiredView(source, R.id.pBar, "field 'pBar'");
    target.pBar = finder.castView(view, R.id.pBar, "field 'pBar'");
  }

  /**
   * Drops the view references so the fragment keeps none of a discarded view hierarchy.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.rewLv = null;
    target.rewGv = null;
    target.emptyListTv = null;
    target.retryBt = null;
    target.pBar = null;
  }
}
