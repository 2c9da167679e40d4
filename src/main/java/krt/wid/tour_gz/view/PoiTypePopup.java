/*
 * Shows the nearby POI type names in a list under an anchor view and reports the picked type.
 * setData fills a list of types and, in the same order, the adapter with their names, so a tapped
 * row's position indexes the matching type. A tap closes the popup before the listener is called.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.bean.PoiTypeBean;

/**
 * Drop-down list of the nearby POI types by name; picking one closes it and reports the type.
 */
public class PoiTypePopup extends PopupWindow {

    public interface OnTypeSelectListener {
        void onTypeSelect(PoiTypeBean type);
    }

    /**
     * Kept parallel to the adapter's names: entry i here is the type shown on row i.
     */
    private final List<PoiTypeBean> types = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnTypeSelectListener onTypeSelectListener;

    public PoiTypePopup(Context context) {
        super(context);
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes even when no listener is set.
                dismiss();
                if (onTypeSelectListener != null) {
                    // Relies on setData having filled types and the adapter in the same order.
                    onTypeSelectListener.onTypeSelect(types.get(position));
                }
            }
        });
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable: a touch outside the list
        // closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setData(List<PoiTypeBean> data) {
        // Both lists are cleared together; null data leaves the popup empty.
        types.clear();
        adapter.clear();
        if (data != null) {
            types.addAll(data);
            for (PoiTypeBean type : data) {
                // ArrayAdapter.add refreshes the list by default, so no separate notify call is
                // needed.
                adapter.add(type.getName());
            }
        }
    }

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    /** Shows the list below {@code anchor}. */
    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
