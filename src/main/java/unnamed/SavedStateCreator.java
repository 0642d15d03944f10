/*
 * Parcelable creator that rebuilds GridViewCompat saved state from a parcel, passing null as the
 * constructor's second argument, and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import in.refer247.refer.widgets.GridViewCompat;

public final class SavedStateCreator implements Parcelable.Creator<GridViewCompat.SavedState> {
    @Override
    public final GridViewCompat.SavedState createFromParcel(Parcel in) {
        return new GridViewCompat.SavedState(in, null);
    }

    @Override
    public final GridViewCompat.SavedState[] newArray(int size) {
        return new GridViewCompat.SavedState[size];
    }

}
