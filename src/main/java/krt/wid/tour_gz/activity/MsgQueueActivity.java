/*
 * Shows the stored push messages as a list, newest first, and opens the related moment when one is
 * tapped. initView reads the messages from spUtil, sorts them by parsed time and hands them to
 * MsgAdapter, whose bindItem fills each row from the message type and its age in days. Returning
 * from the detail screen with request code 105 and result code -2 reloads the list from spUtil.
 * Leaving the screen in onStop marks the messages read and posts an IndexedValue(22, null) event
 * on HermesEventBus.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.talk.TalkDetailActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.PushReceiveBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.GridDividerDecoration;
import unnamed.CommonUtils;
import unnamed.DateUtil;
import unnamed.ImageLoadUtil;
import unnamed.IndexedValue;
import xiaofei.library.hermeseventbus.HermesEventBus;
import android.support.annotation.Nullable;
public class MsgQueueActivity extends BaseActivity {

    /**
     * Created in initView in both branches. onActivityResult replaces its data, so it must exist
     * before any result comes back.
     */
    MsgAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_msg_queue;
    }

    @Override
    public void initView() {
        new TitleManager(this)
                .addText("消息列表");
        // A null or empty store gets an adapter with null data and an image as its empty view, so
        // the list shows that image instead of rows.
        if (spUtil.getPushMessages() == null || spUtil.getPushMessages().isEmpty()) {
            adapter = new MsgAdapter(null);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.emptydata);
            adapter.setEmptyView(imageView);
        } else {
            List<PushReceiveBean> beans = spUtil.getPushMessages();
            // newest messages first
            Collections.sort(beans, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareTime((PushReceiveBean) o, (PushReceiveBean) t1);
                }

                // Orders by parsed millis, newest first. A message at 10:00 against one at 09:00
                // returns -1, so the 10:00 one sorts first. Equal times return 0, and
                // Collections.sort is stable, so those messages keep their stored order.
                public int compareTime(PushReceiveBean o1, PushReceiveBean o2) {
                    if (CommonUtils.parseDateTimeToMillis(o1.getTime()) > CommonUtils.parseDateTimeToMillis(o2.getTime())) {
                        return -1;
                    } else if (CommonUtils.parseDateTimeToMillis(o1.getTime()) < CommonUtils.parseDateTimeToMillis(o2.getTime())) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            adapter = new MsgAdapter(beans);
        }
        // The click reads the bean from the adapter's current data, so positions follow whatever
        // list setNewData last supplied. Request code 105 is the value onActivityResult checks.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(MsgQueueActivity.this, TalkDetailActivity.class)
                        .putExtra("id", ((PushReceiveBean) adapter.getData().get(position)).getMomentsId()), 105);
            }
        });
        mRecyclerView.addItemDecoration(new GridDividerDecoration(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with result code -2 refreshes the list; any other result
        // leaves it as it was.
        if (requestCode == 105 && resultCode == -2) {
            adapter.setNewData(spUtil.getPushMessages());
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the screen stops, including when the detail screen covers it, so the
        // messages count as read once the list has been left.
        spUtil.markMessagesRead();
        HermesEventBus.getDefault().post(new IndexedValue(22, null));
    }

    class MsgAdapter extends BaseQuickAdapter<PushReceiveBean, BaseViewHolder> {
        public MsgAdapter(@Nullable List<PushReceiveBean> data) {
            super(R.layout.item_msg_queue, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PushReceiveBean item) {
            bindItem(helper, item);
        }

        /**
         * Type codes 1005 and 1006 show the comment text and hide the like icon, with 1006 putting
         * a reply prefix before the text. Type 1007 shows the like icon and hides the text.
         */
        protected void bindItem(BaseViewHolder holder, PushReceiveBean bean) {
            holder.setText(R.id.name, bean.getNickname());
            ImageLoadUtil.loadImage(holder.itemView.getContext(), bean.getProfilePicture(), holder.getView(R.id.icon));
            ImageLoadUtil.loadImageRoundedCorners(holder.itemView.getContext(), bean.getUrl(), holder.getView(R.id.right_img), 20);
            switch (bean.getType()) {
                case 1005:
                    holder.setVisible(R.id.like, false)
                            .setText(R.id.content, bean.getComment())
                            .setVisible(R.id.content, true);
                    break;
                case 1006:
                    holder.setVisible(R.id.like, false)
                            .setText(R.id.content, "回复你:" + bean.getComment())
                            .setVisible(R.id.content, true);
                    break;
                case 1007:
                    //赞
                    holder.setVisible(R.id.like, true)
                            .setVisible(R.id.content, false);
                    break;
            }

            // The day difference picks the time label. A value of 0 shows only hour and minute.
            // Values of -1 and -2 put a day word before that. Every other value, including
            // positive ones, falls back to month, day and time.
            int days = DateUtil.daysBetween(new Date(), DateUtil.parseDate(bean.getTime()));
            if (days == 0) {
                holder.setText(R.id.time, CommonUtils.toHourMinute(bean.getTime()));
            } else if (days == -1) {
                holder.setText(R.id.time, "昨天  " + CommonUtils.toHourMinute(bean.getTime()));
            } else if (days == -2) {
                holder.setText(R.id.time, "前天  " + CommonUtils.toHourMinute(bean.getTime()));
            } else {
                holder.setText(R.id.time, CommonUtils.toMonthDayTime(bean.getTime()));
            }
        }
    }
}
