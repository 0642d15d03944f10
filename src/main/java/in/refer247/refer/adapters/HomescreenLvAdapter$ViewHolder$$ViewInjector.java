/*
 * Binds the three views of a home screen list row to the fields of a
 * HomescreenLvAdapter.ViewHolder, and clears them again when asked. inject looks up each id in the
 * given source and casts it to the field's type, so a row layout missing one of these ids, or
 * holding the wrong widget type, fails here rather than later. reset nulls the same three fields.
 */
package in.refer247.refer.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class HomescreenLvAdapter$ViewHolder$$ViewInjector<T extends HomescreenLvAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewIv, "field 'rewIv'");
    target.rewIv = (ImageView) finder.castView(view, R.id.rewIv, "field 'rewIv'");
    view = finder.findRequiredView(source, R.id.rewTitleTv, "field 'rewTitleTv'");
    target.rewTitleTv = (TextView) finder.castView(view, R.id.rewTitleTv, "field 'rewTitleTv'");
    view = finder.findRequiredView(source, R.id.getThisRewBt, "field 'getThisRewBt'");
    target.getThisRewBt = (Button) finder.castView(view, R.id.getThisRewBt, "field 'getThisRewBt'");
  }

  @Override public void reset(T target) {
    target.rewIv = null;
    target.rewTitleTv = null;
    target.getThisRewBt = null;
  }
}
