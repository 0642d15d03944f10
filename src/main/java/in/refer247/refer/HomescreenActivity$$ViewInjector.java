/*
 * Binds HomescreenActivity's drawer layout and navigation view by id in inject, and nulls both in
 * reset. findRequiredView throws if either id is missing, so inject follows setContentView.
 */
package in.refer247.refer;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds HomescreenActivity's drawer and navigation view after setContentView.
 */
public class HomescreenActivity$$ViewInjector<T extends HomescreenActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.navView, "field 'navView'");
    target.navView = finder.castView(view, R.id.navView, "field 'navView'");
  }

  @Override public void reset(T target) {
    target.mDrawerLayout = null;
    target.navView = null;
  }
}
