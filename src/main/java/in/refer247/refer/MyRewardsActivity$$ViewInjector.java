/*
 * Binds the five views of MyRewardsActivity's list layout by id and clears all five in reset. Ids
 * and field names differ, for example rewLv goes to myRewLv and emptTv to emptyListTv. The string
 * passed with each id only labels the field in the exception findRequiredView throws when the id
 * is absent. inject must follow setContentView.
 */
package in.refer247.refer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds MyRewardsActivity's list, empty text, retry button, progress bar and toolbar.
 */
public class MyRewardsActivity$$ViewInjector<T extends MyRewardsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rewLv, "field 'myRewLv'");
    target.myRewLv = finder.castView(view, R.id.rewLv, "field 'myRewLv'");
    view = finder.findRequiredView(source, R.id.emptTv, "field 'emptyListTv'");
    target.emptyListTv = finder.castView(view, R.id.emptTv, "field 'emptyListTv'");
    view = finder.findRequiredView(source, R.id.retryBt, "field 'retryBt'");
    target.retryBt = finder.castView(view, R.id.retryBt, "field 'retryBt'");
    view = finder.findRequiredView(source, R.id.pBar, "field 'pBar'");
    target.pBar = finder.castView(view, R.id.pBar, "field 'pBar'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.myRewLv = null;
    target.emptyListTv = null;
    target.retryBt = null;
    target.pBar = null;
  }
}
