/*
 * Tag list adapter for a flow-style tag view. Items sit in an internal list, and each row inflates
 * item_tag_product and sets tv_tag from the item cast to String, so the items must be Strings at
 * runtime. addItems appends and notifies; setItems clears and then goes through addItems, so a
 * single notification covers the replacement.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;

public class EvaluateTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context context;

    private final List<T> items;

    private boolean loading = false;

    public EvaluateTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_product,  null);
        ((TextView) view.findViewById(R.id.tv_tag)).setText((String) items.get(position));
        return view;
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items.clear();

        addItems(items);
    }


    @Override
    public boolean isSelectedPosition(int position) {
        // Rows start selected at even positions, for example 0, 2 and 4 are selected and 1 and 3
        // are not.
        return position % 2 == 0;
    }
}
