/*
 * Renders year-card usage records by day. Each row shows the date and weekday, a holiday name and
 * a throttle name, and an icon that marks today's row. Below that, a TagFlowLayout holds one
 * inflated tag per entry in the record's list. convert only forwards to convertRecord.
 */
package krt.wid.tour_gz.adapter.yearcard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.yearcard.YCardRecord;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;

public class YCardRecordAdapter extends BaseQuickAdapter<YCardRecord.DataBean, MViewHolder> {
    private List<String> tagNames = new ArrayList<>();

    private List<YCardRecord.DataBean> records = new ArrayList<>();

    /**
     * 构造方法
     */
    public YCardRecordAdapter(@Nullable List<YCardRecord.DataBean> data) {
        super(R.layout.item_ycardinfo, data);
        records = data;
    }

    @Override
    protected void convert(final MViewHolder h, final YCardRecord.DataBean item) {
        convertRecord(h, item);
    }

    protected void convertRecord(MViewHolder h, YCardRecord.DataBean data) {

        h.setText(R.id.tv_time, data.getDate() + " " + data.getWeekday());

        h.setText(R.id.tv_jr1, data.getHolidayName());
        h.setText(R.id.tv_jr2, data.getThrottleName());
        // Today is formatted as yyyy-MM-dd in the device's default time zone and compared as text,
        // so the bean's date must have exactly that form to match.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String d = formatter.format(currentTime);
        // today's entry gets a different icon
        if (d.equals(data.getDate()))
            h.setImageResource(R.id.img_ico, R.mipmap.p20_18);
        else
            h.setImageResource(R.id.img_ico, R.mipmap.p20_19);


        TagFlowLayout tagLayout=h.getView(R.id.taglayout);
        // Makes the tag layout itself not clickable.
        tagLayout.setClickable(false);
        // A new TagAdapter is built on every bind from the record's own list. getView reads the
        // names back from that same list by position.
        tagLayout.setAdapter(new TagAdapter(data.getList())
        {
            @Override
            public View getView(FlowLayout parent, int position, Object o)
            {
                // Inflated without attaching to tagLayout; the flow layout adds each tag view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(YCardRecordAdapter.this.mContext).inflate(R.layout.item_flowtaglayout,
                        tagLayout, false);
                tv.setText(data.getList().get(position).getName());
                return tv;
            }
        });
    }



}
