/*
 * First sign-up step: collects first and last name, email, password and confirmation, and keeps
 * the next button enabled only while all five fields are non-empty. On a click it validates the
 * input and then hands it to SignupFragmentTwo in the arguments bundle. One text watcher, created
 * with this fragment, is shared by every field, and refreshNextButton exposes the enable check to
 * outside code. An EMAIL argument, if present, pre-fills the email field.
 */
package in.refer247.refer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import in.refer247.refer.R;

import unnamed.SignupTextWatcherOne;

public class SignupFragmentOne extends Fragment {

    @InjectView(R.id.nextBt)
    protected Button nextBt;

    @InjectView(R.id.frstNameEt)
    protected EditText frstNameEt;

    @InjectView(R.id.lstNameEt)
    protected EditText lstNameEt;

    @InjectView(R.id.emailEt)
    protected EditText emailEt;

    @InjectView(R.id.passEt)
    protected EditText passEt;

    @InjectView(R.id.confPassEt)
    protected EditText confPassEt;

    private String firstName, lastName, email, password, confirmPassword;

    private String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Built when the fragment is constructed, before any views exist; it is attached to the fields
     * in onActivityCreated.
     */
    TextWatcher textWatcher = new SignupTextWatcherOne(this);

    // Static accessor that re-evaluates the next button's enabled state
    public static void refreshNextButton(SignupFragmentOne fragment) {
        fragment.updateNextButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signup_fragment_one, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        frstNameEt.addTextChangedListener(textWatcher);
        lstNameEt.addTextChangedListener(textWatcher);
        emailEt.addTextChangedListener(textWatcher);
        passEt.addTextChangedListener(textWatcher);
        confPassEt.addTextChangedListener(textWatcher);
        // Sets the starting state, disabled for an empty form, because the watcher only fires on
        // later edits.
        updateNextButton();
        if (getArguments() != null) {
            String retrieved = getArguments().getString("EMAIL");
            // Setting the text fires the watcher attached above, so the button state is checked
            // again.
            emailEt.setText(retrieved);
        }
    }

    @OnClick(R.id.nextBt)
    public void nextFragment() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard whatever the outcome of the validation below.
        imm.hideSoftInputFromWindow(nextBt.getWindowToken(), 0);
        firstName = frstNameEt.getText().toString().trim();
        lastName = lstNameEt.getText().toString().trim();
        email = emailEt.getText().toString().trim();
        // Passwords are kept as typed, spaces included, while the names and email are trimmed.
        password = passEt.getText().toString();
        confirmPassword = confPassEt.getText().toString();

        // Errors are reported one at a time in this order: email, then length, then match.
        // Example: with a valid email, password "abc1234" and confirmation "xyz", only the length
        // error shows, since "abc1234" has 7 characters.
        if (!email.matches(emailPattern) || !passwordsMatch(password, confirmPassword) || password.length() < 8) {
            if (!email.matches(emailPattern)) {
                emailEt.setError("Provide a Valid Email Address");
                passEt.setText("");
                confPassEt.setText("");
            } else if (password.length() < 8) {
                passEt.setError("Password should be atleast 8 characters long");
            } else if (!passwordsMatch(password, confirmPassword)) {
                passEt.setText("");
                confPassEt.setText("");
                passEt.setError("Password Mismatch");
            }
        } else {
            SignupFragmentTwo signupFragmentTwo = new SignupFragmentTwo();
            Bundle bundle = new Bundle();
            bundle.putString("FIRST_NAME", firstName);
            bundle.putString("LAST_NAME", lastName);
            bundle.putString("EMAIL", email);
            bundle.putString("PASSWORD", password);
            signupFragmentTwo.setArguments(bundle);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Replaces whatever is in signUpFl; nothing is added to the back stack, so the back
            // key does not return to this step.
            ft.replace(R.id.signUpFl, signupFragmentTwo);
            ft.commit();
        }
    }

    /**
     * Checks the untrimmed text, so a field holding only spaces counts as filled here; trimming
     * happens only on the click.
     */
    private void updateNextButton() {
        firstName = frstNameEt.getText().toString();
        lastName = lstNameEt.getText().toString();
        email = emailEt.getText().toString();
        password = passEt.getText().toString();
        confirmPassword = confPassEt.getText().toString();
        if (!firstName.equals("") && !lastName.equals("") && !email.equals("") && !password.equals("") && !confirmPassword.equals("")) {
            nextBt.setEnabled(true);
        } else {
            nextBt.setEnabled(false);
        }
    }

    private boolean passwordsMatch(String pass1, String pass2) {
        // Exact, case-sensitive comparison.
        return pass1.equals(pass2);
    }

}
