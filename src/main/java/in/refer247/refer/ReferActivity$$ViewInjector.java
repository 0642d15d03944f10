/*
 * Binds the refer screen's views onto a ReferActivity and attaches its two click handlers. inject
 * looks up each id in source through the finder, casts it into the matching target field, and
 * gives the submit frame and the phonebook row listeners built from this injector and the target.
 * reset clears the stored fields again. ReferActivity.onCreate calls ButterKnife.inject right
 * after setContentView, so these fields are set before the activity reads them.
 */
package in.refer247.refer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import unnamed.PickMobileClickListener;
import unnamed.ReferFriendClickListener;

public class ReferActivity$$ViewInjector<T extends ReferActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.frdNameEt, "field 'frdNameEt'");
    target.frdNameEt = finder.castView(view, R.id.frdNameEt, "field 'frdNameEt'");
    view = finder.findRequiredView(source, R.id.frdEmailEt, "field 'frdEmailEt'");
    target.frdEmailEt = finder.castView(view, R.id.frdEmailEt, "field 'frdEmailEt'");
    view = finder.findRequiredView(source, R.id.frdMobNumberEt, "field 'frdMobNumberEt'");
    target.frdMobNumberEt = finder.castView(view, R.id.frdMobNumberEt, "field 'frdMobNumberEt'");
    // The description names both a field and a method because this view is stored and also
    // receives a click handler.
    view = finder.findRequiredView(source, R.id.refFrdNowFl, "field 'refFrdNowFl' and method 'refFrdNowFl'");
    target.refFrdNowFl = finder.castView(view, R.id.refFrdNowFl, "field 'refFrdNowFl'");
    view.setOnClickListener(new ReferFriendClickListener(this, target));
    // The phonebook row only receives a click listener and is not kept in a field, which is why
    // reset does not touch it.
    view = finder.findRequiredView(source, R.id.pickFrmPhoBookRl, "method 'pickMobileNumber'");
    view.setOnClickListener(new PickMobileClickListener(this, target));
  }

  /**
   * Only the five stored fields are cleared; the click listeners set in inject stay on their
   * views.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.frdNameEt = null;
    target.frdEmailEt = null;
    target.frdMobNumberEt = null;
    target.refFrdNowFl = null;
  }
}
