/*
 * Feeds a list of rewards to a ListView, one row per reward with its name, an image fetched by
 * Picasso and a button. getView reuses a recycled row when the list offers one, reading the
 * ViewHolder kept in its tag, and otherwise inflates a new row and stores a holder in it; the
 * reward at that position is then written into the holder's views. The static getContext and
 * getRewards methods expose the adapter's private context and list to code outside the class.
 */
package in.refer247.refer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import in.refer247.refer.R;
import in.refer247.refer.files.Utils;
import in.refer247.refer.pojo.RewardsAll;

import java.util.ArrayList;

import unnamed.RewardClickListener;

/**
 * The adapter for the ListView in homescreenfragment
 */

public class HomescreenLvAdapter extends BaseAdapter {
    private Context cxt;
    /**
     * The caller's list itself is kept, not a copy, so getCount and getView always read its
     * current contents.
     */
    private ArrayList<RewardsAll.Reward> rewards;

    public HomescreenLvAdapter(Context context, ArrayList<RewardsAll.Reward> rewardsList) {
        cxt = context;
        rewards = rewardsList;
    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public RewardsAll.Reward getItem(int i) {
        return rewards.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row already carries its holder in the tag, so the view lookups done by the
        // injector run only once per inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.homescreen_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        String rewName = rewards.get(i).getRewardName();
        String bizPic = rewards.get(i).getFileName();
        String bizName = rewards.get(i).getBusinessName();
        // Spaces in the business name become %20 so it can sit in the URL path; "Cafe Blue"
        // becomes "Cafe%20Blue".
        bizName = bizName.replace(" ", "%20");
        String allUrl = null;
        // With a file name the URL is the base, then the encoded business name, "/", and the
        // encoded file name, e.g. base + "Cafe%20Blue/menu%201.png"; with no file name only the
        // base URL is requested.
        if (bizPic != null) {
            bizPic = bizPic.replace(" ", "%20");
            allUrl = Utils.url_images_rewards + bizName + "/" + bizPic;
        } else if (bizPic == null) {
            allUrl = Utils.url_images_rewards;
        }

        holder.rewTitleTv.setText(rewName);
        // The same drawable serves while loading and on failure, so a recycled row never shows the
        // previous reward's image in the meantime.
        Picasso.with(cxt).load(allUrl)
                .placeholder(R.drawable.image_loading_bg)
                .error(R.drawable.image_loading_bg)
                .into(holder.rewIv);

        // A new listener carrying this position is attached on every bind, so a recycled button
        // never keeps the position of the row it showed before.
        holder.getThisRewBt.setOnClickListener(new RewardClickListener(this, i));

        return convertView;
    }

    /**
     * The annotated fields are filled by the generated injector when the constructor calls
     * ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.rewIv)
        ImageView rewIv;
        @InjectView(R.id.rewTitleTv)
        TextView rewTitleTv;
        @InjectView(R.id.getThisRewBt)
        Button getThisRewBt;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public static Context getContext(HomescreenLvAdapter adapter) {
        return adapter.cxt;
    }

    /**
     * Returns the raw list type, so callers must cast its elements to RewardsAll.Reward.
     */
    public static ArrayList getRewards(HomescreenLvAdapter adapter) {
        return adapter.rewards;
    }
}
