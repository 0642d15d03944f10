/*
 * Lists the referrals the user has sent in a ListView, one row per referral showing the receiver's
 * name, the date referred, the reward name and the status. getView recycles rows through a
 * ViewHolder kept in each row's tag, converts the UTC referral timestamp to a short local date
 * with two SimpleDateFormat instances built once in the constructor, and shows either the pending
 * or the success icon depending on the status text.
 */
package in.refer247.refer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.refer247.refer.R;
import in.refer247.refer.pojo.ReferralsSent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ReferralsSentAdapter extends BaseAdapter {
    private Context cxt;
    private ArrayList<ReferralsSent.RecommendationsAll.Referrals> referrals;

    private DateFormat isoDateFormat;
    private DateFormat displayDateFormat;

    public ReferralsSentAdapter(Context context, ArrayList<ReferralsSent.RecommendationsAll.Referrals> referralsList) {
        cxt = context;
        referrals = referralsList;
        // Matches only strings ending in a literal Z, such as "2015-03-01T18:30:00Z"; any other
        // shape throws ParseException in getView.
        isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The server's timestamps are UTC; the display format shows the device's own day.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Uses the default time zone, so the example above at UTC+5:30 displays as "2 Mar 2015".
        displayDateFormat = new SimpleDateFormat("d MMM yyyy");

    }

    @Override
    public int getCount() {
        return referrals.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null; the referral data is reachable only through the list passed to the
        // constructor.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater mInflater;

        mInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row already holds its ViewHolder in the tag, so view lookups happen once per
        // inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.referrals_sent_lv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        String referredDate = referrals.get(i).getReferredOn();
        String status = referrals.get(i).getReferralStatus();
        String rewardForRef = referrals.get(i).getRewardName();

        // On a parse failure the stack trace is printed and the date text keeps the string as
        // received from the server.
        try {
            Date convetedStartDate = isoDateFormat.parse(referredDate);
            referredDate = displayDateFormat.format(convetedStartDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.refToNameTv.setText(referrals.get(i).getReceiverName());
        holder.dateTv.setText(referredDate);
        holder.rewNameTv.setText(rewardForRef);
        holder.statusTv.setText(status);

        // The check ignores letter case, so "Pending" and "PENDING" both show the pending icon,
        // and every other status text shows the success icon. Both icons get their visibility set
        // on each bind because a recycled row still has the visibility left by its previous
        // binding.
        if (status.equalsIgnoreCase("pending")) {
            holder.pendIv.setVisibility(View.VISIBLE);
            holder.succIv.setVisibility(View.GONE);
        } else {
            holder.pendIv.setVisibility(View.GONE);
            holder.succIv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * The annotated fields are filled by the generated injector when the constructor calls
     * ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.profilePicIv)
        ImageView profilePicIv;
        @InjectView(R.id.succIv)
        ImageView succIv;
        @InjectView(R.id.pendIv)
        ImageView pendIv;
        @InjectView(R.id.refToNameTv)
        TextView refToNameTv;
        @InjectView(R.id.dateTv)
        TextView dateTv;
        @InjectView(R.id.rewNameTv)
        TextView rewNameTv;
        @InjectView(R.id.statusTv)
        TextView statusTv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
