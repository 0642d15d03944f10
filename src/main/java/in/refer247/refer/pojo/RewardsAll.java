/*
 * Gson fills status and the reward list from the reply; the Parcelable parts carry the list
 * between screens. writeToParcel writes the list with writeTypedList, and CREATOR reads it back
 * with createTypedArrayList(Reward.CREATOR), which builds each element through Reward's parcel
 * constructor. Reward writes and reads its seven strings in one fixed order.
 * RewardsEligible.Rewards reuses that order and appends its own fields after it.
 */
package in.refer247.refer.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The answer to the all-rewards request, mapped by Gson. It travels to the details screen in an
 * intent; only the rewards go into the parcel, since the status is read before that.
 */
public class RewardsAll implements Parcelable {

    private Status status;
    private ArrayList<Reward> availableRewards;

    public static final Creator<RewardsAll> CREATOR = new Creator<RewardsAll>() {
        @Override
        public RewardsAll createFromParcel(Parcel in) {
            // status stays null on an unparcelled copy; only the reward list is filled.
            RewardsAll rewards = new RewardsAll();
            // A null list written by writeTypedList comes back as null here, not as an empty list.
            rewards.availableRewards = in.createTypedArrayList(Reward.CREATOR);
            return rewards;
        }

        @Override
        public RewardsAll[] newArray(int size) {
            return new RewardsAll[size];
        }
    };

    public Status getStatus() {
        return status;
    }

    public ArrayList<Reward> getAvailableRewards() {
        return availableRewards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(availableRewards);
    }

    public static class Status {
        private String statusCode;

        public String getStatusCode() {
            return statusCode;
        }
    }

    public static class Reward implements Parcelable {

        private String rewardId, rewardName, rewardDescription, termsAndConditions, businessName,
                productName, fileName;

        public static final Creator<Reward> CREATOR = new Creator<Reward>() {
            @Override
            public Reward createFromParcel(Parcel in) {
                return new Reward(in);
            }

            @Override
            public Reward[] newArray(int size) {
                return new Reward[size];
            }
        };

        /**
         * Used by Gson, and implicitly by subclasses built without a parcel.
         */
        public Reward() {
        }

        /**
         * Protected so a subclass can read this seven-string prefix first and then its own fields
         * from the same parcel.
         */
        protected Reward(Parcel in) {
            rewardId = in.readString();
            rewardName = in.readString();
            rewardDescription = in.readString();
            termsAndConditions = in.readString();
            businessName = in.readString();
            productName = in.readString();
            fileName = in.readString();
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getRewardName() {
            return rewardName;
        }

        public String getRewardDescription() {
            return rewardDescription;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getProductName() {
            return productName;
        }

        public String getFileName() {
            return fileName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the readString order in Reward(Parcel). All seven are strings,
            // so a swap would not fail; it would put values in the wrong fields.
            dest.writeString(rewardId);
            dest.writeString(rewardName);
            dest.writeString(rewardDescription);
            dest.writeString(termsAndConditions);
            dest.writeString(businessName);
            dest.writeString(productName);
            dest.writeString(fileName);
        }
    }
}
