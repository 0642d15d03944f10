/*
 * Fills a grid with a fixed list of nine reward category names, built in memory when the adapter
 * is constructed. getView recycles cells through a ViewHolder kept in each cell's tag and writes
 * the name at that position into it, and getItem returns that same name.
 */
package in.refer247.refer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import in.refer247.refer.R;

import java.util.ArrayList;

public class SortByCategoryAdapter extends BaseAdapter {
    private Context cxt;
    private ArrayList<String> categories;

    public SortByCategoryAdapter(Context context) {
        cxt = context;
        categories = new ArrayList<>();
        // Must run after the list is created above, since loadCategories adds to it.
        loadCategories();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every cell reports id 0, so a click handler must use the position or getItem to tell
        // categories apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Reusing the holder stored in the tag skips the view lookup for recycled cells.
        if(convertView != null){
            holder = (ViewHolder)convertView.getTag();
        } else{
            convertView = mInflater.inflate(R.layout.sort_by_cat_gv_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.catTitTv.setText(categories.get(i));

        return convertView;
    }

    /**
     * The order of the adds is the display order, so position 0 is "Accessories", position 2 is
     * "Cash Prize" and position 8 is "Others".
     */
    private void loadCategories(){
        categories.add("Accessories");
        categories.add("Clothing & Style");
        categories.add("Cash Prize");
        categories.add("Electronics");
        categories.add("Food coupons");
        categories.add("Home & Kitchen");
        categories.add("Shopping Coupons");
        categories.add("Tours & Travels");
        categories.add("Others");
    }

    /**
     * The annotated field is filled by the generated injector when the constructor calls
     * ButterKnife.inject.
     */
    static class ViewHolder{
        @InjectView(R.id.catTitTv)
        protected TextView catTitTv;

        public ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
