/*
 * Click handler for the first signup step's next button; a click goes to the fragment's
 * nextFragment, with the view injector stored alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import in.refer247.refer.fragments.SignupFragmentOne;
import in.refer247.refer.fragments.SignupFragmentOne$$ViewInjector;

public class SignupNextClickListener extends DebouncingOnClickListener {
    final SignupFragmentOne$$ViewInjector injector;
    final SignupFragmentOne fragment;
    public SignupNextClickListener(SignupFragmentOne$$ViewInjector injector, SignupFragmentOne fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener ignores clicks that follow too soon, so a rapid double tap does
     * not advance twice.
     */
    @Override
    public void doClick(View view) {
        fragment.nextFragment();
    }
}
