/*
 * Hosts the home content inside a navigation drawer. onCreate inflates the layout, binds views and
 * opens the "Refer" shared preferences with one editor kept for later. It sends navigation item
 * clicks to a HomescreenNavigationListener built with this activity and adds HomescreenFragment
 * into R.id.homeFl on first creation only. logout shows a Yes/No confirmation whose buttons run
 * listeners built with the activity. getPrefsEditor and getLogTag let classes outside this one
 * reach private state.
 */
package in.refer247.refer;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.refer247.refer.fragments.HomescreenFragment;

import unnamed.HomescreenDialogCancelListener;
import unnamed.HomescreenLogoutListener;
import unnamed.HomescreenNavigationListener;

/**
 * Home: HomescreenFragment (which sets the toolbar) inside a drawer with My Rewards, Referrals Sent
 * and Sign Out. Home/Up opens the drawer.
 */
public class HomescreenActivity extends AppCompatActivity {

    // Getting component instance.
    @InjectView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;
    @InjectView(R.id.navView)
    protected NavigationView navView;

    private String tag;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    public static String getLogTag(HomescreenActivity activity) {
        return activity.tag;
    }

    public static SharedPreferences.Editor getPrefsEditor(HomescreenActivity activity) {
        return activity.prefsEditor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen_activity);
        ButterKnife.inject(this);

        tag = this.getClass().getSimpleName();
        prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // One editor is created and reused. Changes made through it persist only once a caller
        // commits or applies them.
        prefsEditor = prefs.edit();
        navView.setNavigationItemSelectedListener(new HomescreenNavigationListener(this));

        // On recreation the FragmentManager restores the existing fragment itself, so replacing it
        // again would be redundant.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.homeFl, new HomescreenFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the Home item handled. Every other item falls through to the
            // superclass.
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void logout(HomescreenActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Sign Out")
                .setMessage("Are you sure you want to sign out?")
                .setPositiveButton("Yes", new HomescreenLogoutListener(activity))
                .setNegativeButton("No", new HomescreenDialogCancelListener(activity))
                .show();
    }
}
