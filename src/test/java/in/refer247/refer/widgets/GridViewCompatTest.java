/*
 * Checks GridViewCompat filled by the category adapter in multiple-choice mode. One test checks
 * that the nine categories show in a fixed order. The other checks that a checked item survives a
 * save, a parcel round trip through SavedState and a restore into a fresh grid.
 */
package in.refer247.refer.widgets;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.AbsListView;
import android.widget.TextView;

import in.refer247.refer.adapters.SortByCategoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GridViewCompatTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private GridViewCompat grid() {
        GridViewCompat grid = new GridViewCompat(activity);
        grid.setAdapter(new SortByCategoryAdapter(activity));
        // Without a choice mode, setItemChecked records nothing.
        grid.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        return grid;
    }

    @Test
    public void gridShowsTheNineCategoriesInOrder() {
        GridViewCompat grid = grid();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every adapter view is a TextView, and '|' follows each name, the last one included.
            shown.append(((TextView) grid.getAdapter().getView(i, null, grid)).getText()).append('|');
        }
        assertEquals("Accessories|Clothing & Style|Cash Prize|Electronics|Food coupons|Home & Kitchen|Shopping Coupons|Tours & Travels|Others|", shown.toString());
    }

    @Test
    public void stateSurvivesParcelAndRestore() {
        GridViewCompat grid = grid();
        grid.setItemChecked(4, true);
        Parcel parcel = Parcel.obtain();
        grid.onSaveInstanceState().writeToParcel(parcel, 0);
        // Rewinding to 0 lets the parcel be read back from the start.
        parcel.setDataPosition(0);
        // The state is rebuilt through CREATOR, the same way the platform rebuilds it.
        Parcelable state = GridViewCompat.SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        GridViewCompat restored = grid();
        restored.onRestoreInstanceState(state);
        assertTrue(restored.isItemChecked(4));
        assertFalse(restored.isItemChecked(3));
        // Only position 4 was checked, so the count is one.
        assertEquals(1, restored.getCheckedItemCount());
    }
}
