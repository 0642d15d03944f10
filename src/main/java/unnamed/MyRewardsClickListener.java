/*
 * Click listener that keeps a reference to a MyRewardsAdapter; a click runs no statements.
 */
package unnamed;

import android.view.View;

import in.refer247.refer.adapters.MyRewardsAdapter;

public class MyRewardsClickListener implements View.OnClickListener {
    final MyRewardsAdapter adapter;
    public MyRewardsClickListener(MyRewardsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }


}
