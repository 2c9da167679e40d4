/*
 * Lists seckill goods with a live countdown to each sale's end and opens the detail screen for a
 * tapped item. One POST fetches the list. Each item's remaining milliseconds are computed from its
 * end date, and a background thread then ticks once a second. Each tick posts an update to the
 * main thread, which subtracts a second from every running count and refreshes its day, hour,
 * minute and second fields. A message queued after that update redraws the list. onDestroy drops
 * pending posts and raises the stop flag so the thread exits.
 */
package krt.wid.tour_gz.activity.seckill;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.seckill.SeckillAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.seckill.SeckillBean;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class SeckillListActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private SeckillAdapter adapter;
    private CountdownTask countdown;

    /**
     * Created on the main thread, so both the posted tick runnables and the what == 1 refresh run
     * there. The refresh redraws the whole list, not single rows.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_seckilllist;
    }

    @Override
    public void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; startCountdown fills it once the request succeeds.
        adapter = new SeckillAdapter(null);
        recycler.setAdapter(adapter);
        loadList();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the bean's id under the extra key "id".
                startActivity(new Intent(SeckillListActivity.this,SeckillDetailActivity.class)
                        .putExtra("id",SeckillListActivity.this.adapter.getData().get(position).getId()));
            }
        });
    }

    private void loadList() {
        OkGo.<Result<List<SeckillBean>>>post(ServerConfig.apiUrl("seckill/querySeckillGoodsList"))
                .execute(new MCallBack<Result<List<SeckillBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<SeckillBean>>> response) {
                        Result<List<SeckillBean>> body = response.body();
                        if(body.isSuccess()){
                            // An empty list starts no countdown thread, so the list stays blank
                            // with nothing ticking.
                            if(!body.data.isEmpty()){
                                startCountdown(body.data);
                            }
                        }else{
                            ToastUtil.showToast(SeckillListActivity.this,body.msg);
                        }
                    }
                });
    }

    /**
     * Seeds each bean with its remaining time and split-out parts. It then shows the list and
     * starts the one-second ticker over the adapter's list.
     */
    private void startCountdown(List<SeckillBean> beans) {
        // 设置剩余时间
        for(SeckillBean bean : beans){
            long l = getMillisUntil(bean.getSpikeEndDate());
            // Items whose end is now or past get no values here. This includes an unparseable
            // date, for which getMillisUntil returns 0.
            if(l > 0) {
                bean.setCountTime(getMillisUntil(bean.getSpikeEndDate()));

                // Example: l = 90,061,000 ms gives days 1 (86,400,000). The remaining 3,661,000
                // gives hours 1, then 61,000 gives minutes 1, and 1,000 gives seconds 1.
                long days = l / (1000 * 60 * 60 * 24);
                long hours = (l - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
                long minutes = (l - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
                long seconds = (l - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))
                        - (minutes * (1000 * 60))) / 1000;
                bean.setDays(days);
                bean.setHours(hours);
                bean.setMinutes(minutes);
                bean.setSeconds(seconds);
            }
        }
        adapter.setNewData(beans);

        // Each tick edits the adapter's own list on the main thread, so its changes show on the next redraw.
        countdown = new CountdownTask(adapter.getData());
        new Thread(countdown).start();
    }

    /**
     * Formats and re-parses the current time with the same pattern, which drops its milliseconds,
     * so both ends are whole seconds. The result is negative once the end has passed, and 0 if
     * either string fails to parse with "yyyy/MM/dd HH:mm:ss".
     */
    private long getMillisUntil(String yyyyMMddhhmmss) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String format = dateFormat.format(new Date(System.currentTimeMillis()));
        long nowTime = 0;
        long endTime;
        try {
            Date date = dateFormat.parse(format);
            nowTime = date.getTime();
            Date parse = dateFormat.parse(yyyyMMddhhmmss);
            endTime = parse.getTime();
            return endTime - nowTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void loadData() {

    }


    @Override
    protected void onClick(View view) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes tick runnables and refresh messages already queued. The flag is checked only
        // before each sleep, so the worker notices it within about a second.
        handler.removeCallbacksAndMessages(null);
        if (countdown != null) {
            countdown.run = true;
        }
    }

    //倒数计时runnable
    class CountdownTask implements Runnable {
        /**
         * The adapter's own list; it is read and changed only inside the runnables posted to the
         * main thread.
         */
        List<SeckillBean> beans;
        /**
         * Despite its name, true means stop. volatile makes the main thread's write visible to the
         * worker loop.
         */
        volatile boolean run = false;

        public CountdownTask(List<SeckillBean> beans) {
            this.beans = beans;
        }

        @Override
        public void run() {
            while (true) {
                if (run) {
                    return;
                }
                try {
                    Thread.sleep(1000);
                    // The per-second arithmetic runs on the main thread, so it never races the
                    // adapter's drawing of the same beans.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                    for (int i = 0; i < beans.size(); i++) {
                        // Beans at 0 are skipped: they never started or have already finished.
                        if (beans.get(i).getCountTime() != 0) {
                            long l = beans.get(i).getCountTime();
                            // The parts are taken from l before the decrement below, so each row
                            // shows the time as it stood at the start of this tick.
                            long days = l / (1000 * 60 * 60 * 24);
                            long hours = (l - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
                            long minutes = (l - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
                            long seconds = (l - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))
                                    - (minutes * (1000 * 60))) / 1000;
                            beans.get(i).setDays(days);
                            beans.get(i).setHours(hours);
                            beans.get(i).setMinutes(minutes);
                            beans.get(i).setSeconds(seconds);
                            // From 1,000 or less the count snaps to 0 and every part is zeroed, so
                            // the value never goes negative and this bean stops ticking.
                            if (l > 1000) {
                                beans.get(i).setCountTime(l - 1000);
                            } else {
                                beans.get(i).setCountTime(0);
                                beans.get(i).setDays(0);
                                beans.get(i).setHours(0);
                                beans.get(i).setMinutes(0);
                                beans.get(i).setSeconds(0);
                            }
                        }
                    }
                        }
                    });
                    // Queued after the posted update on the same handler, so the redraw sees the
                    // new values.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }
        }
    }


}
