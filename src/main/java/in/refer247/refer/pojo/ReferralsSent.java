/*
 * Holds the sent-referrals reply as Gson maps it: a status title and a wrapper around a list of
 * Referrals, each four strings. The Referrals can be sorted by their natural order.
 */
package in.refer247.refer.pojo;

import java.util.ArrayList;

/**
 * The answer to the sent-referrals request, mapped by Gson.
 */
public class ReferralsSent {

    private Status status;
    private RecommendationsAll allSentRecommendations;

    public Status getStatus() {
        return status;
    }

    public RecommendationsAll getAllSentRecommendations() {
        return allSentRecommendations;
    }

    public static class Status {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class RecommendationsAll {
        /**
         * Null when the reply has no referrals key, since Gson leaves absent fields unset.
         */
        private ArrayList<Referrals> referrals;

        public ArrayList<Referrals> getReferrals() {
            return referrals;
        }

        /**
         * Sorted newest first: referredOn is yyyy-MM-dd'T'HH:mm:ss'Z', whose text order is its
         * time order.
         */
        public static class Referrals implements Comparable<Referrals> {
            private String receiverName, rewardName, referredOn, referralStatus;

            public String getReceiverName() {
                return receiverName;
            }

            public String getRewardName() {
                return rewardName;
            }

            public String getReferredOn() {
                return referredOn;
            }

            public String getReferralStatus() {
                return referralStatus;
            }

            @Override
            public int compareTo(Referrals other) {
                // Comparing other to this, not this to other, reverses the order, so a later
                // referredOn counts as smaller and sorts first. A null referredOn on either side
                // throws a NullPointerException.
                return other.referredOn.compareTo(referredOn);
            }
        }
    }
}
