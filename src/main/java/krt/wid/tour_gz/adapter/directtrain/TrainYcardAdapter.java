/*
 * Shows TrainYcardBean entries in item_ycarddialog rows with name and ID number, and lets each
 * entry's flag choose whether the row shows a check image or a text view.
 */
package krt.wid.tour_gz.adapter.directtrain;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.directtrain.TrainYcardBean;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class TrainYcardAdapter extends BaseQuickAdapter<TrainYcardBean,MViewHolder>{

    public TrainYcardAdapter(@Nullable List<TrainYcardBean> data) {
        super(R.layout.item_ycarddialog,data);
    }

    @Override
    protected void convert(MViewHolder helper, TrainYcardBean item) {
        bindItem(helper ,item) ;
    }

    protected void bindItem(MViewHolder helper, TrainYcardBean item){
        // Flag "0" shows only the check, "1" only the text, and any other value hides both; a null
        // flag throws on equals.
        helper.setText(R.id.name,item.getReceiverName())
                .setText(R.id.number,item.getIdcard())
                .setVisible(R.id.check ,item.getFlag().equals("0"))
                .setVisible(R.id.text ,item.getFlag().equals("1")) ;

        ImageView checkimg = helper.getView(R.id.check) ;
        // Only checkstate 1 marks the check image selected; 0 or any other value leaves it
        // unselected.
        checkimg.setSelected(item.getCheckstate() == 1) ;
    }

}
