/*
 * Shows one reward's image, title, description, merchant and terms, filled from a parcelable
 * passed in the arguments, and lets the user act on it through the frame's click listener. The
 * SCREEN_NAME argument picks which reward type to read and whether the redeem URL is prepared. A
 * redeem is a POST of the params object, which outside code fills through setRequestJson and
 * putJsonValue before sendRedeemRequest. The request shows the progress dialog and is tagged with
 * the class name, so onDestroy cancels it if it is still pending.
 */
package in.refer247.refer.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;

import in.refer247.refer.R;
import in.refer247.refer.application.ReferApplication;
import in.refer247.refer.files.Utils;
import in.refer247.refer.pojo.RewardsAll;
import in.refer247.refer.pojo.RewardsEligible;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RewardDetailsClickListener;
import unnamed.RewardRedeemResponseListener;
import unnamed.RewardRedeemErrorListener;
import unnamed.RedeemRequest;
import unnamed.DialogDismissListener;

public class RewardDetailsFragment extends Fragment {

    @InjectView(R.id.rewIv)
    protected ImageView rewIv;

    @InjectView(R.id.rewtitTv)
    protected TextView rewtitTv;

    @InjectView(R.id.rewDescTv)
    protected TextView rewDescTv;

    @InjectView(R.id.rewTermsCondTv)
    protected TextView rewTermsCondTv;

    @InjectView(R.id.termsCondTitTv)
    protected TextView termsCondTitTv;

    @InjectView(R.id.fLNameTv)
    protected TextView fLNameTv;

    @InjectView(R.id.byMerNameTv)
    protected TextView byMerNameTv;

    @InjectView(R.id.refAFrdNowFl)
    public FrameLayout refAFrdNowFl;

    /**
     * Used both as the redeem request tag and as the cancel tag in onDestroy, so the two always
     * agree.
     */
    private String className = getClass().getSimpleName();

    private String customerId, rewardName, rewardDescription, termsAndConditions, imageUrl,
            businessName, fileName, rewardId, productName, requestUrl;

    private SharedPreferences prefs;

    private ProgressDialog progressDialog;

    private RewardsAll.Reward reward;
    private RewardsEligible.Rewards eligibleReward;

    /**
     * Never created here; putParam writes into whatever object setRequestJson last stored.
     */
    private JSONObject params;
    private JsonObjectRequest request;

    // Static accessors for the fragment's private state
    public static String getBusinessName(RewardDetailsFragment fragment) {
        return fragment.businessName;
    }

    public static JSONObject setRequestJson(RewardDetailsFragment fragment, JSONObject params) {
        fragment.params = params;
        return params;
    }

    public static void putJsonValue(RewardDetailsFragment fragment, String key, String value) {
        fragment.putParam(key, value);
    }

    public static void showMessageDialog(RewardDetailsFragment fragment, String message, boolean cancelable) {
        fragment.showAlert(message, cancelable);
    }

    public static String getProductName(RewardDetailsFragment fragment) {
        return fragment.productName;
    }

    public static String getRewardId(RewardDetailsFragment fragment) {
        return fragment.rewardId;
    }

    public static void sendRedeemRequest(RewardDetailsFragment fragment) {
        fragment.sendRedeemRequest();
    }

    public static ProgressDialog getProgressDialog(RewardDetailsFragment fragment) {
        return fragment.progressDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_details_fragment, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prefs = getActivity().getSharedPreferences("Refer", Context.MODE_PRIVATE);
        // Defaults to "0" when no id was saved; it then becomes part of the redeem URL.
        customerId = prefs.getString("CUSTOMERID", "0");
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait....");
        // Only the exact strings "HomescreenFragment" and "MyRewardsActivity" load a reward; with
        // any other value the name, description, business and terms fields stay null.
        String screenName = getArguments().getString("SCREEN_NAME");
        if (screenName.equals("HomescreenFragment")) {
            reward = getArguments().getParcelable("Single-Reward");
            rewardName = reward.getRewardName();
            rewardDescription = reward.getRewardDescription();
            termsAndConditions = reward.getTermsAndConditions();
            businessName = reward.getBusinessName();
            productName = reward.getProductName();
            fileName = reward.getFileName();
            // requestUrl stays null on this path; only the other branch sets it.
            rewardId = reward.getRewardId();
            if (fileName != null) {
                // Only spaces are escaped. Example: business "Cafe One" and file "a b.png" give
                // url_images_rewards + "Cafe%20One/a%20b.png". The launcher icon shows while the
                // image loads and if the load fails.
                imageUrl = Utils.url_images_rewards + businessName.replace(" ", "%20") + "/" + fileName.replace(" ", "%20");
                Picasso.with(getActivity())
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .into(rewIv);
            }
        } else if (screenName.equals("MyRewardsActivity")) {
            eligibleReward = getArguments().getParcelable("Single-Reward");
            // Only this path changes the action label; the other path keeps the layout's text.
            fLNameTv.setText("Redeem");
            // Example: customer id 42 gives url_server + "rewardsapp/r1/rewardRequest/42".
            requestUrl = Utils.url_server + "rewardsapp/r1/rewardRequest/" + customerId;
            rewardName = eligibleReward.getRewardName();
            rewardDescription = eligibleReward.getRewardDescription();
            termsAndConditions = eligibleReward.getTermsAndConditions();
            businessName = eligibleReward.getBusinessName();
            productName = eligibleReward.getProductName();
            fileName = eligibleReward.getFileName();
            rewardId = eligibleReward.getRewardId();
            if (fileName != null) {
                imageUrl = Utils.url_images_rewards + businessName.replace(" ", "%20") + "/" + fileName.replace(" ", "%20");
                Picasso.with(getActivity())
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .into(rewIv);
            }
        }
        rewtitTv.setText(rewardName);
        rewDescTv.setText(rewardDescription);
        byMerNameTv.setText("by " + businessName);
        // Both the heading and the terms text are hidden when the terms are null, empty or exactly
        // "Not Added Yet."; otherwise the heading keeps its layout visibility.
        if (termsAndConditions == null) {
            termsCondTitTv.setVisibility(View.GONE);
            rewTermsCondTv.setVisibility(View.GONE);
        } else if (termsAndConditions.equals("Not Added Yet.") || termsAndConditions.equals("")) {
            termsCondTitTv.setVisibility(View.GONE);
            rewTermsCondTv.setVisibility(View.GONE);
        } else {
            rewTermsCondTv.setText(termsAndConditions);
        }
        // The listener receives the same screen name that chose the branch above.
        refAFrdNowFl.setOnClickListener(new RewardDetailsClickListener(this, screenName));
    }

    @Override
    public void onDestroy() {
        // Only requests tagged with className, that is the redeem request, are cancelled; the
        // homescreen's requests carry a different tag and are left alone.
        super.onDestroy();
        // Cancel all Pending Requests
        ReferApplication.getInstance().cancelPendingRequests(className);
    }

    // Methods to send Reward Redeem Requests
    private void sendRedeemRequest() {
        // The dialog is shown here but never dismissed in this class; getProgressDialog lets other
        // code dismiss it.
        progressDialog.show();
        request = new RedeemRequest(this, Request.Method.POST, requestUrl, params,
                new RewardRedeemResponseListener(this), new RewardRedeemErrorListener(this));
        // The policy sets a 20000 ms timeout, one retry and a multiplier of 1.0. On a retry Volley
        // adds the timeout times the multiplier, so the retry waits up to 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        ReferApplication.getInstance().addToRequestQueue(request, className);
    }

    // Misc. Methods
    private void showAlert(final String message, boolean cancelable) {
        // Needs an attached activity; cancelable decides whether the back key can close the alert
        // without pressing Ok.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Ok", new DialogDismissListener(this));
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    private void putParam(String key, String value) {
        try {
            // put throws JSONException for a null key; in that case the trace is printed and
            // nothing is added.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
