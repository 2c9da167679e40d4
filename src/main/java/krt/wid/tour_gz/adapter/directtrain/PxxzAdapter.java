/*
 * Lists DirectCardMap.CarListBean.ListBean entries as rows with a check image whose clicks go to
 * the list's child-click listener. Each bind first resets the row to enabled with its layout
 * colours, because a reused row may still look disabled from an earlier item. Then, in mode 0,
 * rows whose name contains 年卡 are disabled and greyed. setMode only stores the value, so rows
 * already on screen change only when they are bound again.
 */
package krt.wid.tour_gz.adapter.directtrain;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.directtrain.DirectCardMap;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
public class PxxzAdapter extends BaseQuickAdapter<DirectCardMap.CarListBean.ListBean,MViewHolder>{

    /**
     * 0 applies the 年卡 restriction below; any other value leaves every row enabled.
     */
    private int mode = 0 ;

    // Layout text colours, taken from the first row bound, used to restore reused rows.
    private ColorStateList crpColors, priceColors, pxtypeColors ;

    public PxxzAdapter(@Nullable List<DirectCardMap.CarListBean.ListBean> data) {
        super(R.layout.item_pxxz,data);
    }

    @Override
    protected void convert(MViewHolder helper, DirectCardMap.CarListBean.ListBean item) {
        bindItem(helper , item);

    }

    protected void bindItem(MViewHolder helper, DirectCardMap.CarListBean.ListBean item){
        helper.setText(R.id.crp_txt,item.getPwname())
                .setText(R.id.price_txt ,"￥"+item.getStorePrice())
                .setText(R.id.pxtype_txt ,item.getTypeName())
                .addOnClickListener(R.id.check) ;

        ImageView checkImg = helper.getView(R.id.check) ;
        // State 0 leaves the check unselected; any other value, 1 or 2 alike, shows it selected.
        checkImg.setSelected(item.getState() != 0) ;

        TextView crpTxt = helper.getView(R.id.crp_txt) ;
        TextView priceTxt = helper.getView(R.id.price_txt) ;
        TextView pxtypeTxt = helper.getView(R.id.pxtype_txt) ;
        // These are read once, on the first bind, before any grey colour is set in this method, so
        // they hold the layout's own colours.
        if (crpColors == null) {
            crpColors = crpTxt.getTextColors() ;
            priceColors = priceTxt.getTextColors() ;
            pxtypeColors = pxtypeTxt.getTextColors() ;
        }
        helper.setViewEnabled(R.id.constraint ,true)
                .setViewEnabled(R.id.check,true) ;
        crpTxt.setTextColor(crpColors) ;
        priceTxt.setTextColor(priceColors) ;
        pxtypeTxt.setTextColor(pxtypeColors) ;


        if (mode == 0 ){
            // This is a substring match, so a name such as 年卡套餐 is greyed too; getPwname must not
            // be null here or contains throws.
            if (item.getPwname().contains("年卡")){
                // 年卡项不可选，置灰显示
                helper.setViewEnabled(R.id.constraint ,false)
                        .setViewEnabled(R.id.check,false)
                        .setTextColor(R.id.crp_txt, ContextCompat.getColor(mContext ,R.color.color_dfdfdf))
                        .setTextColor(R.id.price_txt, ContextCompat.getColor(mContext ,R.color.color_dfdfdf))
                        .setTextColor(R.id.pxtype_txt, ContextCompat.getColor(mContext ,R.color.color_dfdfdf)) ;

            }

        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
