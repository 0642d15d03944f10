/*
 * Text watcher for the first signup step that does nothing before or during edits and asks the
 * fragment to re-evaluate its next button after each one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import in.refer247.refer.fragments.SignupFragmentOne;

public class SignupTextWatcherOne implements TextWatcher {
    final SignupFragmentOne fragment;
    public SignupTextWatcherOne(SignupFragmentOne fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs after every change, including deletions and pastes, so the button state follows the
     * field's final content.
     */
    @Override
    public void afterTextChanged(Editable s) {
        SignupFragmentOne.refreshNextButton(fragment);

    }
}
