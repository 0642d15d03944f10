/*
 * Binds the toolbar and the pager of a RewardDetailsActivity through findRequiredView and
 * castView, and reset nulls both fields; the pager field viewPager is bound to R.id.pager.
 */
package in.refer247.refer;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class RewardDetailsActivity$$ViewInjector<T extends RewardDetailsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
  }

  /**
   * Clears both fields that inject set.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.viewPager = null;
  }
}
