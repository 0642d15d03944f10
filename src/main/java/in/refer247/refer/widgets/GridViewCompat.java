/*
 * Behaves as a plain GridView: each constructor only forwards to it. Saving wraps GridView's own
 * state in a SavedState that adds nothing but the wrapper, and restoring unwraps it before handing
 * it back.
 */
package in.refer247.refer.widgets;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.AbsSavedState;
import android.util.AttributeSet;
import android.widget.GridView;

import unnamed.SavedStateCreator;

/**
 * A GridView whose saved state (position and checked items) travels in its own SavedState.
 */
public class GridViewCompat extends GridView {

    public GridViewCompat(Context context) {
        super(context);
    }

    public GridViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast throws ClassCastException for any state that this class's onSaveInstanceState
        // did not make.
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * AbsSavedState reads the wrapped state with this loader so that its classes resolve.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
