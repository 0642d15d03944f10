/*
 * Holds the eligible-rewards reply as a list of Rewards, each a Reward with a start and end date.
 * It carries that list through a parcel the same way RewardsAll does.
 */
package in.refer247.refer.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The answer to the eligible-rewards request, mapped by Gson. Each reward is one of the home
 * screen's rewards with its start and end dates.
 */
public class RewardsEligible implements Parcelable {

    private ArrayList<Rewards> eligibleRewards;

    public static final Creator<RewardsEligible> CREATOR = new Creator<RewardsEligible>() {
        @Override
        public RewardsEligible createFromParcel(Parcel in) {
            RewardsEligible rewards = new RewardsEligible();
            // Passing Rewards.CREATOR makes each element a Rewards with its dates, not a plain
            // Reward.
            rewards.eligibleRewards = in.createTypedArrayList(Rewards.CREATOR);
            return rewards;
        }

        @Override
        public RewardsEligible[] newArray(int size) {
            return new RewardsEligible[size];
        }
    };

    public ArrayList<Rewards> getEligibleRewards() {
        return eligibleRewards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(eligibleRewards);
    }

    public static class Rewards extends RewardsAll.Reward {

        private String startDate, endDate;

        /**
         * Hides Reward.CREATOR so that parcels of this subclass rebuild through Rewards(Parcel).
         */
        public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
            @Override
            public Rewards createFromParcel(Parcel in) {
                return new Rewards(in);
            }

            @Override
            public Rewards[] newArray(int size) {
                return new Rewards[size];
            }
        };

        public Rewards() {
        }

        protected Rewards(Parcel in) {
            // super reads the seven Reward strings first and the two dates follow. This matches
            // writeToParcel, which writes the base fields before startDate and endDate.
            super(in);
            startDate = in.readString();
            endDate = in.readString();
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(startDate);
            dest.writeString(endDate);
        }
    }
}
