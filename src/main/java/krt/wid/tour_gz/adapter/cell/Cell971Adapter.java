/*
 * Binds each Cell97_1 entry to an item_cell97_1_child row that holds a single image.
 */
package krt.wid.tour_gz.adapter.cell;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.Cell97_1;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell971Adapter extends BaseQuickAdapter<Cell97_1.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Cell97_1.ListBean bean) {
        bindClickableImage(baseViewHolder, bean);
    }

    public Cell971Adapter(@Nullable List<Cell97_1.ListBean> data) {
        super(R.layout.item_cell97_1_child, data);
    }

    protected void bindClickableImage(BaseViewHolder baseViewHolder, Cell97_1.ListBean bean) {
        ImageLoadUtil.loadImage(mContext, bean.getImg(), baseViewHolder.getView(R.id.img));
        // Registering the image as a child click target sends taps on it to the adapter's
        // OnItemChildClickListener, which the host must set for taps to do anything.
        baseViewHolder.addOnClickListener(R.id.img);
    }
}
