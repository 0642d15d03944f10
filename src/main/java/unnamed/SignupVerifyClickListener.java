/*
 * Click handler for the second signup step's verify button; a click goes to the fragment's
 * verifyButton, with the view injector stored alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import in.refer247.refer.fragments.SignupFragmentTwo;
import in.refer247.refer.fragments.SignupFragmentTwo$$ViewInjector;

public class SignupVerifyClickListener extends DebouncingOnClickListener {
    final SignupFragmentTwo$$ViewInjector injector;
    final SignupFragmentTwo fragment;
    public SignupVerifyClickListener(SignupFragmentTwo$$ViewInjector injector, SignupFragmentTwo fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener ignores clicks that follow too soon, so a rapid double tap starts
     * verification once.
     */
    @Override
    public void doClick(View view) {
        fragment.verifyButton();
    }
}
