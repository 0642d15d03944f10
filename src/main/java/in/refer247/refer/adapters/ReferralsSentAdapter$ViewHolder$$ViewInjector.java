/*
 * Binds the seven views of a sent-referral list row to the fields of a
 * ReferralsSentAdapter.ViewHolder: a profile picture, success and pending icons, and text views
 * for the receiver's name, date, reward name and status. inject finds each id in the source and
 * casts it to the field's type, so a layout missing one of them or using another widget type fails
 * when the holder is built. reset nulls all seven fields.
 */
package in.refer247.refer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class ReferralsSentAdapter$ViewHolder$$ViewInjector<T extends ReferralsSentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field order, and the first one that fails stops the rest, leaving later fields
   * unset.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profilePicIv, "field 'profilePicIv'");
    target.profilePicIv = (ImageView) finder.castView(view, R.id.profilePicIv, "field 'profilePicIv'");
    view = finder.findRequiredView(source, R.id.succIv, "field 'succIv'");
    target.succIv = (ImageView) finder.castView(view, R.id.succIv, "field 'succIv'");
    view = finder.findRequiredView(source, R.id.pendIv, "field 'pendIv'");
    target.pendIv = (ImageView) finder.castView(view, R.id.pendIv, "field 'pendIv'");
    view = finder.findRequiredView(source, R.id.refToNameTv, "field 'refToNameTv'");
    target.refToNameTv = (TextView) finder.castView(view, R.id.refToNameTv, "field 'refToNameTv'");
    view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
    target.dateTv = (TextView) finder.castView(view, R.id.dateTv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.rewNameTv, "field 'rewNameTv'");
    target.rewNameTv = (TextView) finder.castView(view, R.id.rewNameTv, "field 'rewNameTv'");
    view = finder.findRequiredView(source, R.id.statusTv, "field 'statusTv'");
    target.statusTv = (TextView) finder.castView(view, R.id.statusTv, "field 'statusTv'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views.
   */
  @Override public void reset(T target) {
    target.profilePicIv = null;
    target.succIv = null;
    target.pendIv = null;
    target.refToNameTv = null;
    target.dateTv = null;
    target.rewNameTv = null;
    target.statusTv = null;
  }
}
