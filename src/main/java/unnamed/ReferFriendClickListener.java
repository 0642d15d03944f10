/*
 * Butter Knife click binding on the refer screen that calls refFrdNowFl; the debouncing base class
 * drops rapid repeat clicks, so one tap starts one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import in.refer247.refer.ReferActivity;
import in.refer247.refer.ReferActivity$$ViewInjector;

public class ReferFriendClickListener extends DebouncingOnClickListener {

    final ReferActivity$$ViewInjector injector;
    final ReferActivity activity;

    public ReferFriendClickListener(ReferActivity$$ViewInjector injector, ReferActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.refFrdNowFl();
    }

}
