package krt.wid.tour_gz.manager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseViewHolder;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import unnamed.ViewIdRes;
import unnamed.GlideImageLoader2;
import unnamed.AppPreferences;

public class MViewHolder extends BaseViewHolder {

    private ActionListener listener;
    private int currentPage = 0;
    private Context context;
    private AppPreferences userManager;

    /**
     * Callback for clicks bound through bindClickListener: it receives the action string and the
     * position captured at bind time.
     */
    public interface ActionListener {
        void onAction(String action, int adapterPosition);
    }

    /**
     * Replaces any listener set earlier. Passing null turns click callbacks off.
     */
    public void setListener2(ActionListener listener2) {
        this.listener = listener2;
    }

    /**
     * The context comes from the item view. A new AppPreferences is created for each holder.
     */
    public MViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.userManager = new AppPreferences(context);
    }

    // ==================== 高级布局方法 ====================

    /**
     * 设置文字大小
     */
    public MViewHolder setTextSizeById(@ViewIdRes int viewId, int unit, int size) {
        // getView casts to the declared type, so an id that is not a TextView fails with
        // ClassCastException.
        TextView textView = getView(viewId);
        textView.setTextSize(unit, size);
        return this;
    }

    /**
     * 加载图片
     */
    public MViewHolder loadImage(@ViewIdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        // The cast makes the call resolve to the loadImage overload that takes Object.
        GlideImageLoader2.loadImage(context, (Object) url, imageView);
        return this;
    }

    /**
     * 加载图片（支持占位图）
     */
    public MViewHolder loadImageWithOption(@ViewIdRes int viewId, String url, int placeholderRes) {
        ImageView imageView = getView(viewId);
        // placeholderRes is a drawable resource id passed through to the loader.
        GlideImageLoader2.loadImageWithDefault(context, url, placeholderRes, imageView);
        return this;
    }

    /**
     * 加载图片（指定占位图）
     */
    public MViewHolder loadCircleImage(@ViewIdRes int viewId, String url, int placeholderRes) {
        ImageView imageView = getView(viewId);
        GlideImageLoader2.loadImageSized(context, url, placeholderRes, imageView);
        return this;
    }

    /**
     * 加载图片（默认头像占位）
     */
    public MViewHolder loadImageWithPlaceholder(@ViewIdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        // Falls back to R.mipmap.tx, through the loader's error and transform path.
        GlideImageLoader2.loadImageErrorTransformed(context, url, R.mipmap.tx, imageView);
        return this;
    }

    /**
     * 加载图片（带圆角）
     */
    public MViewHolder loadImageWithRadius(@ViewIdRes int viewId, String url, int radius) {
        ImageView imageView = getView(viewId);
        // radius goes to the loader unchanged; its unit is whatever loadImageRoundedCorners
        // expects.
        GlideImageLoader2.loadImageRoundedCorners(context, url, imageView, radius);
        return this;
    }

    /**
     * 加载图片（默认头像占位）
     */
    public MViewHolder loadImageCached(@ViewIdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        // Uses the same R.mipmap.tx fallback as loadImageWithPlaceholder, but through the
        // cross-fade loader.
        GlideImageLoader2.loadImageCrossFade(context, url, R.mipmap.tx, imageView);
        return this;
    }

    /**
     * 设置View的选中状态
     */
    public MViewHolder setViewSelected(@ViewIdRes int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /**
     * 设置View的启用状态
     */
    public MViewHolder setViewEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    // ==================== 辅助方法 ====================

    /**
     * 绑定点击事件的辅助方法
     */
    private BaseViewHolder bindClickListener(@ViewIdRes int viewId, final String action, final int adapterPosition) {
        View view = getView(viewId);
        // A missing view is skipped here and no click handler is set, while the public setters
        // below dereference the view directly.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(action, adapterPosition);
                    }
                }
            });
        }
        // Returns the holder typed as BaseViewHolder, so chaining from here only reaches the base
        // class setters.
        return this;
    }

    // ==================== ListsectionBean.ListBean 绑定方法 ====================

    /**
     * 根据类型分发到对应的绑定方法
     */
    public void bindItem(ListsectionBean.ListBean item, int adapterPosition) {
        String type = item.getType();
        // A null type throws NullPointerException here, because switching on a String dereferences
        // it. Any type not listed falls to default and binds nothing, so the views keep whatever
        // they already show.
        switch (type) {
            case "cell0":
                loadBanner(item.getTypejson());
                break;
            case "cell1":
                loadGridChannels(item.getTypejson());
                break;
            case "line":
                loadLine(item.getTypejson());
                break;
            case "cell39":
                loadCellImage(item.getTypejson());
                break;
            case "cell40":
                loadCellImageAlt(item.getTypejson());
                break;
            case "cell47":
                loadCell47(item.getTypejson());
                break;
            case "cell44":
                loadCell44(item.getTypejson());
                break;
            case "cell45":
                loadCell45(item.getTypejson());
                break;
            case "cell48":
                loadCell48(item.getTypejson());
                break;
            case "cell49":
                loadCell49(item.getTypejson());
                break;
            case "cell50":
                loadCell50(item.getTypejson());
                break;
            case "cell51":
                loadCell51(item.getTypejson());
                break;
            case "cell52":
                bindCell52(item.getTypejson());
                break;
            case "cell53":
                bindCell53(item.getTypejson());
                break;
            case "cell54":
                bindCell54(item.getTypejson());
                break;
            case "cell55":
                bindCell55(item.getTypejson());
                break;
            case "cell56":
                bindCell56(item.getTypejson());
                break;
            case "cell57":
                bindCell57(item.getTypejson());
                break;
            case "cell58":
                bindCell58(item.getTypejson());
                break;
            case "cell59":
                bindWebDescription(item.getTypejson());
                break;
            case "cell60":
                bindCell60(item.getTypejson());
                break;
            case "cell61":
                bindCell61(item.getTypejson());
                break;
            case "cell62":
                bindCell62(item.getTypejson());
                break;
            case "cell63":
                bindCell63(item.getTypejson());
                break;
            case "cell8":
                bindCell8(item.getTypejson());
                break;
            case "cell9":
                bindCell9(item.getTypejson());
                break;
            case "cell65":
                bindCell65(item.getTypejson());
                break;
            case "cell67":
                bindCell67(item.getTypejson());
                break;
            case "cell68":
                bindCell68(item.getTypejson());
                break;
            case "cell69":
                bindCell69(item.getTypejson());
                break;
            case "cell64":
                bindCell64(item.getTypejson());
                break;
            case "cell70":
                bindCell70(item.getTypejson());
                break;
            case "cell71":
                bindCell71(item.getTypejson());
                break;
            case "cell73":
                bindCell73(item.getTypejson());
                break;
            case "cell72":
                bindCell72(item.getTypejson());
                break;
            case "cell76":
                bindCell76(item.getTypejson());
                break;
            case "cell38":
                bindCell38(item.getTypejson());
                break;
            case "cell77":
                bindCell77(item.getTypejson());
                break;
            case "cell78":
                bindCell78(item.getTypejson());
                break;
            case "cell79":
                bindCell79(item.getTypejson());
                break;
            case "cell80":
                bindCell80(item.getTypejson());
                break;
            case "cell81":
                bindCell81(item.getTypejson());
                break;
            case "cell82":
            // cell82, cell83 and cell84 share one layout binding. Keep them together so they stay
            // in step.
            case "cell83":
            case "cell84":
                bindInfo(item.getTypejson());
                break;
            case "cell85":
                bindCell85(item.getTypejson());
                break;
            case "cell88":
                bindCell88(item.getTypejson());
                break;
            case "cell87":
                bindCell87(item.getTypejson());
                break;
            case "cell89":
                bindCell89(item.getTypejson());
                break;
            case "cell90":
                // Only cell90 receives the adapter position; every other branch binds from
                // typejson alone.
                bindCell90(item.getTypejson(), adapterPosition);
                break;
            case "cell86":
                bindCell86(item.getTypejson());
                break;
            case "cell91":
                bindCell91(item.getTypejson());
                break;
            case "cell92":
                bindCell92(item.getTypejson());
                break;
            case "cell93":
                bindCell93(item.getTypejson());
                break;
            case "cell94":
                bindCell94(item.getTypejson());
                break;
            case "cell95":
                bindCell95(item.getTypejson());
                break;
            case "cell96":
                bindDistanceItem(item.getTypejson());
                break;
            case "cell97":
                bindCell97(item.getTypejson());
                break;
            case "cell98":
                bindCell98(item.getTypejson());
                break;
            case "cell99":
                bindCell99(item.getTypejson());
                break;
            case "cell100":
                bindThemeCard(item.getTypejson());
                break;
            case "cell101":
                bindCell101(item.getTypejson());
                break;
            case "cell102":
                bindCell102(item.getTypejson());
                break;
            case "cell103":
                bindCell103(item.getTypejson());
                break;
            case "cell104":
                bindCell104(item.getTypejson());
                break;
            case "cell105":
                bindCell105(item.getTypejson());
                break;
            case "cell106":
                bindCell106(item.getTypejson());
                break;
            case "cell107":
                bindCell107(item.getTypejson());
                break;
            case "cell108":
                bindCell108(item.getTypejson());
                break;
            case "cell109":
                bindCell109(item.getTypejson());
                break;
            case "cell110":
                bindEditableAddress(item.getTypejson());
                break;
            case "cell113":
                bindCell113(item.getTypejson());
                break;
            case "cell114":
            // cell114 and cell114_0 are bound identically.
            case "cell114_0":
                bindSortedItem(item.getTypejson());
                break;
            case "cell115":
                bindCell115(item.getTypejson());
                break;
            case "cell116":
                bindCell116(item.getTypejson());
                break;
            case "cell117":
                bindCell117(item.getTypejson());
                break;
            case "cell118":
                bindCell118(item.getTypejson());
                break;
            case "cell119":
                bindCell119(item.getTypejson());
                break;
            case "cell120":
                bindCell120(item.getTypejson());
                break;
            case "cell121":
                bindCell121(item.getTypejson());
                break;
            case "cell122":
                bindCell122(item.getTypejson());
                break;
            case "cell62_1":
                bindCell62_1(item.getTypejson());
                break;
            case "cell53_1":
                bindGoods(item.getTypejson());
                break;
            case "cell123":
                bindCell123(item.getTypejson());
                break;
            case "cell124":
                bindCell124(item.getTypejson());
                break;
            case "cell125":
                bindCell125(item.getTypejson());
                break;
            case "cell62_2":
                bindCell62_2(item.getTypejson());
                break;
            case "cell97_1":
                bindSearchImage(item.getTypejson());
                break;
            case "cell51_1":
                bindCell51_1(item.getTypejson());
                break;
            case "cell126":
                bindCell126(item.getTypejson());
                break;
            case "cell127":
                bindCell127(item.getTypejson());
                break;
            case "cell128":
                bindCell128(item.getTypejson());
                break;
            case "cell129":
                bindCell129(item.getTypejson());
                break;
            case "cell130":
                bindCell130(item.getTypejson());
                break;
            case "cell131":
                bindCell131(item.getTypejson());
                break;
            case "cell134":
                bindCell134(item.getTypejson());
                break;
            case "cell135":
                bindCell135(item.getTypejson());
                break;
            case "cell136":
                bindCell136(item.getTypejson());
                break;
            case "banner":
                bindBanner(item.getTypejson());
                break;
            case "cell132":
                bindCell132(item.getTypejson());
                break;
            case "cell133":
                bindCell133(item.getTypejson());
                break;
            case "cell137":
                bindCell137(item.getTypejson());
                break;
            case "cell138":
                bindCell138(item.getTypejson());
                break;
            case "cell139":
                bindServicePhone(item.getTypejson());
                break;
            case "cell52_1":
                bindCell52_1(item.getTypejson());
                break;
            default:
                break;
        }
    }
}
