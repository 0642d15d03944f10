/*
 * Binds the category title view of a grid cell to SortByCategoryAdapter.ViewHolder.catTitTv,
 * failing if the id is missing or is not a TextView, and nulls it on reset.
 */
package in.refer247.refer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.refer247.refer.R;

public class SortByCategoryAdapter$ViewHolder$$ViewInjector<T extends SortByCategoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catTitTv, "field 'catTitTv'");
    target.catTitTv = (TextView) finder.castView(view, R.id.catTitTv, "field 'catTitTv'");
  }

  @Override public void reset(T target) {
    target.catTitTv = null;
  }
}
