/*
 * Adds one fixed footer row to a vlayout list: it inflates the footer layout, places it with a
 * single-item layout helper and sets its size on each bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/** 默认底部提示*/
public class FooterAdapter extends DelegateAdapter.Adapter{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFooter((MViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFooter(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single layout helper places that one row across the full width.
        return new SingleLayoutHelper();
    }


    public MViewHolder createFooter(ViewGroup parent, int viewType){
        return new MViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false));
    }
    public void bindFooter(MViewHolder holder, int position){
        // Sets the row to full width and a height of 80; these layout params take pixels, and they
        // replace the inflated layout's params on each bind.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(VirtualLayoutManager.LayoutParams.MATCH_PARENT,  80));
    }
}
