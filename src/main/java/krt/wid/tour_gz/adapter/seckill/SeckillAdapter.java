/*
 * Renders flash-sale rows. A countTime of zero means the sale has ended: the name, price and sold
 * count turn grey, the progress bar gives way to "over" markers, and the image is drawn in
 * grayscale. A running sale shows a progress bar with the sold percentage, a red price and the
 * normal image. The original price is always struck through. buildColoredText does the price and
 * sold-count styling.
 */
package krt.wid.tour_gz.adapter.seckill;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.seckill.SeckillBean;

import unnamed.ImageLoadUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import android.support.annotation.Nullable;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class SeckillAdapter extends BaseQuickAdapter<SeckillBean, BaseViewHolder> {


    /**
     * 构造方法
     */
    public SeckillAdapter(@Nullable List<SeckillBean> data) {
        super(R.layout.item_seckilllist, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SeckillBean item) {
        convertSeckill(helper, item);
    }

    /**
     * seckill
     */
    protected void convertSeckill(BaseViewHolder helper, SeckillBean data) {
        TextView text = helper.getView(R.id.name);
        ProgressBar progress = helper.getView(R.id.progress);
        // Integer percent sold: 37 sold out of 120 gives 3700/120 = 30. An inventory of "0"
        // short-circuits to 0 and avoids a division by zero. Both strings must parse as integers,
        // otherwise binding throws NumberFormatException.
        int percent = data.getGoodsInventory().equals("0") ? 0
                : Integer.valueOf(data.getGoodsSalenum()) * 100 / Integer.valueOf(data.getGoodsInventory());
        progress.setProgress(percent);
        // A zero countTime is the single switch for the ended look used throughout this method.
        if (data.getCountTime() == 0)
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_9a9a9a));
        else
            text.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        // The label repeats the same integer division as the progress bar. With zero inventory it
        // shows the fixed text 已抢0.0%.
        helper.setText(R.id.endTime, data.getSpikeEndDate() + " 结束")
                .setText(R.id.name, data.getGoodsName())
                .setText(R.id.days, String.valueOf(data.getDays()))
                .setText(R.id.hours, String.valueOf(data.getHours()))
                .setText(R.id.minutes, String.valueOf(data.getMinutes()))
                .setText(R.id.seconds, String.valueOf(data.getSeconds()))
                .setVisible(R.id.progress, data.getCountTime() != 0)
                .setVisible(R.id.seckillover, data.getCountTime() == 0)
                .setVisible(R.id.progressText, data.getCountTime() != 0)
                .setVisible(R.id.seckillover_img, data.getCountTime() == 0)
                .setText(R.id.progressText, data.getGoodsInventory().equals("0") ? "已抢0.0%"
                        : "已抢" + Integer.valueOf(data.getGoodsSalenum()) * 100 / Integer.valueOf(data.getGoodsInventory()) + "%");
            // An ended sale gets a grey price and a grey sold count. A running sale gets a red
            // price and a plain sold count.
            helper.setText(R.id.storePrice,
                    data.getCountTime() == 0 ? buildColoredText("￥" + data.getStorePrice(), "#6d6d6d")
                            : buildColoredText("￥" + data.getStorePrice(), "#ec264a"))
                    .setText(R.id.goodsPrice, "￥" + data.getGoodsPrice())
                    .setText(R.id.goodsSalenum, data.getCountTime() == 0 ? buildColoredText("已有" + data.getGoodsSalenum() + "人秒杀", "#9a9a9a")
                            : "已有" + data.getGoodsSalenum() + "人秒杀");
            ((TextView) helper.getView(R.id.goodsPrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Finished sales load the image through a separate request chain with the grayscale
        // transformation applied. Running sales use the unanimated centre-crop loader.
        if (data.getCountTime()== 0) {
            SelectableRoundedImageView img = helper.getView(R.id.img);
            // A Glide request whose placeholder and error image are both default_load, with a
            // centre crop and a cross-fade.
            Glide.with(mContext)
                    .load(data.getImg())
                    .placeholder(R.drawable.default_load)
                    .centerCrop().crossFade()
                    .error(R.drawable.default_load)
                    .bitmapTransform(new Transformation[]{new GrayscaleTransformation(mContext)})
                    .into(img);
        } else
            ImageLoadUtil.loadCenterCropNoAnim(mContext, data.getImg(), R.drawable.default_load, helper.getView(R.id.img));
    }

    /**
     * Colors a price ("￥...") or a sold count ("已有...人秒杀") text.
     */
    private static SpannableString buildColoredText(String precent, String color) {
        // Chooses its styling by content: text containing "￥" is treated as a price, and any other
        // text as a sold count.
        SpannableString ss = new SpannableString(precent);
        if (precent.contains("￥")) {
            // Starts at index 1 so the ￥ sign keeps its base size: in "￥59" only "59" grows to
            // 16dp and turns bold.
            ss.setSpan(new AbsoluteSizeSpan(16, true), 1, precent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Grey #6d6d6d colours from index 0, including the ￥ sign. Any other colour starts at
            // 1 and leaves the sign in its default colour.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), color.equals("#6d6d6d") ? 0 : 1, precent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 1, precent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Colours only the number between "已有" and "人": in "已有12人秒杀" that is indices 2 to 4,
            // "12". The text must contain 人 after index 2 or setSpan throws.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 2, precent.indexOf("人"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

}
