/*
 * Renders year-card scenic spots: a circular main image, the visit count with the number enlarged,
 * the name with its star rating, and the address. convert only forwards to convertSpot, which uses
 * buildBoldSizedText for the count.
 */
package krt.wid.tour_gz.adapter.yearcard;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardScenicSpot;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class YCardScenicSpotAdapter extends BaseQuickAdapter<YCardScenicSpot.DataBean, BaseViewHolder> {

    /**
     * 构造方法
     */
    public YCardScenicSpotAdapter(@Nullable List<YCardScenicSpot.DataBean> data) {
        super(R.layout.item_ycardmap, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YCardScenicSpot.DataBean item) {
        convertSpot(helper, item);
    }

    /**
     * scenicSpot
     */
    protected void convertSpot(BaseViewHolder helper, YCardScenicSpot.DataBean data) {
        // Loads the main image cropped to a circle.
        ImageLoadUtil.loadCircle(mContext, data.getMainImg(), helper.getView(R.id.img));
        // The count gets "次" appended, so the styling below always leaves that suffix plain.
        helper.setText(R.id.count, buildBoldSizedText(data.getNum() + "次"))
                .setText(R.id.name, data.getName() + "   " + data.getStarRating())
                .setText(R.id.title, data.getAddress());

    }

    /**
     * Enlarges and bolds all but the last character.
     */
    private static SpannableString buildBoldSizedText(String precent) {
        SpannableString ss = new SpannableString(precent);
        // For "12次" the span covers indices 0 to 2: "12" becomes 15dp and bold, and "次" keeps the
        // base style.
        ss.setSpan(new AbsoluteSizeSpan(15, true), 0, precent.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, precent.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
