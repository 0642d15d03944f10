/*
 * Shows the user's eligible rewards in a ListView; each row gets the reward's name, description,
 * start and end dates, an image fetched by Picasso, and buttons for terms and redemption. Dates
 * arrive as UTC timestamp strings and are reformatted through two SimpleDateFormat instances built
 * once in the constructor and reused by every getView call. Rows are recycled through a ViewHolder
 * kept in each row's tag. getContext exposes the private context to code outside the class.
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
import in.refer247.refer.pojo.RewardsEligible;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import unnamed.MyRewardsClickListener;
import unnamed.TermsClickListener;

public class MyRewardsAdapter extends BaseAdapter {
    private Context cxt;
    private ArrayList<RewardsEligible.Rewards> rewards;

    private DateFormat isoDateFormat;
    private DateFormat displayDateFormat;

    public MyRewardsAdapter(Context context, ArrayList<RewardsEligible.Rewards> rewardsList) {
        cxt = context;
        rewards = rewardsList;
        // The pattern takes only strings ending in a literal Z, such as "2015-03-01T18:30:00Z";
        // any other shape throws ParseException in getView.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The server's timestamps are UTC; the display format shows the device's own day.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Uses the default time zone, so the example above at UTC+5:30 becomes 00:00 the next day
        // and displays as "2 Mar 2015".
        displayDateFormat = new SimpleDateFormat("d MMM yyyy");

    }

    @Override
    public int getCount() {
        return rewards.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers cannot fetch a reward through getItem; they need the list they
        // passed in.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater mInflater;

        mInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.my_rewards_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        String rewName = rewards.get(i).getRewardName();
        String startDate = rewards.get(i).getStartDate();
        String desc = rewards.get(i).getRewardDescription();
        String endDate = rewards.get(i).getEndDate();
        String tAndc = rewards.get(i).getTermsAndConditions();
        String bizPic = rewards.get(i).getFileName();
        String bizName = rewards.get(i).getBusinessName();
        // Spaces become %20 so the name fits in the image URL path, e.g. "Cafe Blue" to
        // "Cafe%20Blue".
        bizName = bizName.replace(" ", "%20");

        // Both dates share one try block: if the start date fails to parse, the end date is
        // skipped too and both raw strings are shown as received; if only the end date fails, the
        // start date is already converted.
        try {
            Date convetedStartDate = isoDateFormat.parse(startDate);
            startDate = displayDateFormat.format(convetedStartDate);

            Date convertedEndDate = isoDateFormat.parse(endDate);
            endDate = displayDateFormat.format(convertedEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String allUrl = null;
        // With a file name the URL is the base, the encoded business name, "/", and the encoded
        // file name; with none only the base URL is requested.
        if (bizPic != null) {
            bizPic = bizPic.replace(" ", "%20");
            allUrl = Utils.url_images_rewards + bizName + "/" + bizPic;
        } else if (bizPic == null) {
            allUrl = Utils.url_images_rewards;
        }

        holder.rewTitleTv.setText(rewName);

        // Shows, for example, "on 2 Mar 2015", or the raw string after a parse failure.
        holder.startDateTv.setText("on " + startDate);
        holder.rewDescTv.setText(desc);
        holder.endsTv.setText("Expires on : " + endDate);

        Picasso.with(cxt).load(allUrl)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .into(holder.rewIv);

        // The terms text is captured in the listener at bind time, so a recycled row's button
        // carries the current reward's terms, not the previous ones.
        holder.tAndcBt.setOnClickListener(new TermsClickListener(this, tAndc));
        // This listener receives only the adapter, not the row position or the reward.
        holder.redeemBt.setOnClickListener(new MyRewardsClickListener(this));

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
        @InjectView(R.id.startDateTv)
        TextView startDateTv;
        @InjectView(R.id.rewDescTv)
        TextView rewDescTv;
        @InjectView(R.id.endsTv)
        TextView endsTv;
        @InjectView(R.id.tAndcBt)
        Button tAndcBt;
        @InjectView(R.id.redeemBt)
        Button redeemBt;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public static Context getContext(MyRewardsAdapter adapter) {
        return adapter.cxt;
    }
}
