/*
 * Hosts the sign-up flow in the signUpFl container, starting with SignupFragmentOne. An optional
 * EMAIL extra from the launching Intent is passed on unchanged as the fragment's EMAIL argument.
 */
package in.refer247.refer;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.refer247.refer.fragments.SignupFragmentOne;

public class SignupActivity extends AppCompatActivity {

    /**
     * Stays null unless the launching Intent carries an EMAIL extra.
     */
    private String email = null;

    // Getting component instance.
    @InjectView(R.id.signUpFl)
    protected FrameLayout signUpFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        ButterKnife.inject(this);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            email = data.getString("EMAIL");
        }

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and replacing it would discard that restored state and restart the flow at step
        // one.
        if (savedInstanceState == null) {
            SignupFragmentOne fragmentOne = new SignupFragmentOne();
            // Arguments are set only when an email exists, so the fragment's getArguments returns
            // null otherwise.
            if (email != null) {
                Bundle bundle = new Bundle();
                bundle.putString("EMAIL", email);
                fragmentOne.setArguments(bundle);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.signUpFl, fragmentOne);
            transaction.commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The home action closes the screen and reports the item as handled by returning true.
            case android.R.id.home:
                this.finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


}
