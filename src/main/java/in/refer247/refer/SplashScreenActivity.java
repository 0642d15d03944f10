/*
 * Shows the splash layout for three seconds, then opens the home screen if the "Refer" preferences
 * hold LOGIN_STATUS true, or the login screen otherwise. The login state is read once in onCreate.
 * SplashDelayTask sleeps on a background thread, and its onPostExecute, run back on the main
 * thread, starts the next activity in a cleared task and finishes this one. onDestroy cancels the
 * task, so closing the splash early starts no activity.
 */
package in.refer247.refer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {

    private boolean loggedIn;
    private SplashDelayTask task;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);

        prefs = getSharedPreferences("Refer", MODE_PRIVATE);
        // Defaults to false when the flag was never stored, which sends the user to login.
        loggedIn = prefs.getBoolean("LOGIN_STATUS", false);

        // Start Splash delay task to load second activity.
        task = new SplashDelayTask();
        task.execute();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the sleeping thread, and a cancelled AsyncTask never reaches
        // onPostExecute.
        task.cancel(true);
    }

    class SplashDelayTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Sleeping off the main thread keeps the splash responsive; an interrupt from
                // cancel lands in the catch below.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (loggedIn) {
                Intent intent = new Intent(SplashScreenActivity.this, HomescreenActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task first, so pressing back on the next
                // screen does not return to the splash.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    }
}
