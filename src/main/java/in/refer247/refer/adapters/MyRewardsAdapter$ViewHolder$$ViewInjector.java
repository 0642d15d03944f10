/*
 * Binds the seven views of a "my rewards" list row, one image, four text views and two buttons, to
 * the fields of a MyRewardsAdapter.ViewHolder. inject finds each id in the source and casts it to
 * the field's type, so a layout lacking any of these ids or using another widget type fails at
 * binding time. reset nulls every one of the seven fields.
 */
package in.refer247.refer.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class MyRewardsAdapter$ViewHolder$$ViewInjector<T extends MyRewardsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is followed by its cast before the next id is searched, so the first missing or
   * mistyped view stops the binding and later fields stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewIv, "field 'rewIv'");
    target.rewIv = (ImageView) finder.castView(view, R.id.rewIv, "field 'rewIv'");
    view = finder.findRequiredView(source, R.id.rewTitleTv, "field 'rewTitleTv'");
    target.rewTitleTv = (TextView) finder.castView(view, R.id.rewTitleTv, "field 'rewTitleTv'");
    view = finder.findRequiredView(source, R.id.startDateTv, "field 'startDateTv'");
    target.startDateTv = (TextView) finder.castView(view, R.id.startDateTv, "field 'startDateTv'");
    view = finder.findRequiredView(source, R.id.rewDescTv, "field 'rewDescTv'");
    target.rewDescTv = (TextView) finder.castView(view, R.id.rewDescTv, "field 'rewDescTv'");
    view = finder.findRequiredView(source, R.id.endsTv, "field 'endsTv'");
    target.endsTv = (TextView) finder.castView(view, R.id.endsTv, "field 'endsTv'");
    view = finder.findRequiredView(source, R.id.tAndcBt, "field 'tAndcBt'");
    target.tAndcBt = (Button) finder.castView(view, R.id.tAndcBt, "field 'tAndcBt'");
    view = finder.findRequiredView(source, R.id.redeemBt, "field 'redeemBt'");
    target.redeemBt = (Button) finder.castView(view, R.id.redeemBt, "field 'redeemBt'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void reset(T target) {
    target.rewIv = null;
    target.rewTitleTv = null;
    target.startDateTv = null;
    target.rewDescTv = null;
    target.endsTv = null;
    target.tAndcBt = null;
    target.redeemBt = null;
  }
}
