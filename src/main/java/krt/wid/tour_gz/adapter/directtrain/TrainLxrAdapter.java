/*
 * Shows each TrainYcardBean as an item_lxr row with the receiver's name and ID card number;
 * convert forwards to bindItem, which a subclass can override to fill rows another way.
 */
package krt.wid.tour_gz.adapter.directtrain;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.directtrain.TrainYcardBean;

import android.support.annotation.Nullable;
public class TrainLxrAdapter extends BaseQuickAdapter<TrainYcardBean,BaseViewHolder>{

    public TrainLxrAdapter(@Nullable List<TrainYcardBean> data) {
        super(R.layout.item_lxr,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainYcardBean item) {
        bindItem(helper ,item );

    }

    protected void bindItem(BaseViewHolder helper ,TrainYcardBean item){
        helper.setText(R.id.lxr_name,item.getReceiverName())
                .setText(R.id.cardId,item.getIdcard()) ;

    }
}
