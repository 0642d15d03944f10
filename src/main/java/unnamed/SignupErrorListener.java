/*
 * Tells the user why a signup request failed, then closes the progress dialog. HTTP 555 means the
 * email or mobile number is already registered and shows an alert. 404 shows a retry toast. A null
 * response, meaning no reply arrived, shows a connection toast. Other status codes show nothing.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.refer247.refer.fragments.SignupFragmentTwo;

public class SignupErrorListener implements Response.ErrorListener {
    final SignupFragmentTwo fragment;
    public SignupErrorListener(SignupFragmentTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            if (response.statusCode == 555) {
                fragment.alertDialog(fragment.getActivity(), "User Already Exists", "This email or mobile number is already registered with ExampleApp. Try with other email or mobile number.");
            }
            else if (response.statusCode == 404){
                Toast.makeText(fragment.getActivity(), "Something went awry! Please try again Later.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(fragment.getActivity(), "Bad Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Placed after every branch, so the dialog closes even when no message is shown.
        SignupFragmentTwo.getProgressDialog(fragment).dismiss();
    }
}
