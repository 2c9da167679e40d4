/*
 * Binds each DirectTrainBean to one item_directtrain row: the list library calls convert for every
 * row it shows, and convert hands off to bindItem, which loads the image and fills name, price and
 * title.
 */
package krt.wid.tour_gz.adapter.directtrain;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.directtrain.DirectTrainBean;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class DirectTrainAdapter extends BaseQuickAdapter<DirectTrainBean , MViewHolder>{

    public DirectTrainAdapter(@Nullable List<DirectTrainBean> data) {
        super(R.layout.item_directtrain,data);
    }
    @Override
    protected void convert(MViewHolder helper, DirectTrainBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(MViewHolder holder, DirectTrainBean item){
        holder.loadImage(R.id.img,item.getImg()) ;
        // The price gets a yuan sign in front, so a store price of 12.5 reads ￥12.5.
        holder.setText(R.id.goodsName,item.getGoodsName())
                .setText(R.id.storePrice,"￥"+item.getStorePrice())
                .setText(R.id.title,item.getTitle())
        ;
    }
}
