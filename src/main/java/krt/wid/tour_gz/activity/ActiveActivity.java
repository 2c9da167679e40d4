/*
 * Shows an interaction screen built from a rotating carousel of five coupon kinds, a card stack of
 * message images and a horizontal list of VR entries. initView wires the five per-kind views into
 * parallel lists, sizes the carousel and the VR card, and installs both adapters with no data.
 * Content arrives only through the sticky IndexedValue subscriber: on index 23 it reads the
 * BleCouponBean held by mApp, updates the per-kind counts, and appends to or replaces the adapter
 * data depending on isRecentDate. Clicks on the carousel or on a VR image open the coupon, login
 * or web screens.
 */
package krt.wid.tour_gz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalong.library.listener.OnItemClickListener;
import com.dalong.library.view.LoopRotarySwitchView;
import com.wenchao.cardstack.CardStack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.coupon.CouponActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.base.BaseAdaptActivity;
import krt.wid.tour_gz.bean.coupon.BleCouponBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoadUtil;
import unnamed.IndexedValue;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import unnamed.StatusBarHelper;
import unnamed.ToastUtil;

/*互动*/
public class ActiveActivity extends BaseAdaptActivity  {
    @BindView(R.id.carrousel)
    LoopRotarySwitchView carrousel;
    @BindView(R.id.container)
    CardStack cardStack;
    @BindView(R.id.vr_layout)
    CardView vrLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.blue_count)
    TextView blueCount;
    @BindView(R.id.bluelayout)
    LinearLayout bluelayout;
    @BindView(R.id.purple_count)
    TextView purpleCount;
    @BindView(R.id.purplelayout)
    LinearLayout purplelayout;
    @BindView(R.id.red_count)
    TextView redCount;
    @BindView(R.id.redlayout)
    LinearLayout redlayout;
    @BindView(R.id.gold_count)
    TextView goldCount;
    @BindView(R.id.goldlayout)
    LinearLayout goldlayout;
    @BindView(R.id.mystery_count)
    TextView mysteryCount;
    @BindView(R.id.mysterylayout)
    LinearLayout mysterylayout;
    @BindView(R.id.blue)
    TextView blue;
    @BindView(R.id.purple)
    TextView purple;
    @BindView(R.id.red)
    TextView red;
    @BindView(R.id.gold)
    TextView gold;
    @BindView(R.id.mystery)
    TextView mystery;

    private int screenWidth;
    /**
     * Parallel lists filled in initView in the order blue, purple, red, gold, mystery; index i in
     * each list belongs to the same coupon kind, and carousel positions and today's coupon counts
     * index them the same way.
     */
    List<TextView> countViews = new ArrayList<>();
    List<TextView> labelViews = new ArrayList<>();
    List<LinearLayout> layoutViews = new ArrayList<>();

    /**
     * Both adapters are created in initView and must exist before the event handler runs, since it
     * writes into them directly.
     */
    private GgAdapter ggAdapter;
    private MyAdapter vrAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_active;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBarColorForView(this, 0, null);
    }

    @Override
    public void initView() {

        // Insertion order fixes which kind each index stands for, so the three lists must stay
        // aligned when a kind is added or moved.
        countViews.add(blueCount);
        labelViews.add(blue);
        layoutViews.add(bluelayout);

        countViews.add(purpleCount);
        labelViews.add(purple);
        layoutViews.add(purplelayout);

        countViews.add(redCount);
        labelViews.add(red);
        layoutViews.add(redlayout);

        countViews.add(goldCount);
        layoutViews.add(goldlayout);
        labelViews.add(gold);

        countViews.add(mysteryCount);
        layoutViews.add(mysterylayout);
        labelViews.add(mystery);

        // -1 is MATCH_PARENT, so the carousel and the VR card span the full width and only their
        // heights and top margins come from scaleDesignPx.
        LinearLayout.LayoutParams carrouselParams = new LinearLayout.LayoutParams(
                -1, CommonUtils.scaleDesignPx(470));

        LinearLayout.LayoutParams vrParams = new LinearLayout.LayoutParams(
                -1, CommonUtils.scaleDesignPx(334));

        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                -1, CommonUtils.scaleDesignPx(254));


        carrouselParams.topMargin= CommonUtils.scaleDesignPx(18);
        vrParams.topMargin= CommonUtils.scaleDesignPx(22);
        messageParams.topMargin= CommonUtils.scaleDesignPx(28);
        messageParams.leftMargin= (int) DensityUtil.dpToPx(15.0F);
        messageParams.rightMargin= (int) DensityUtil.dpToPx(15.0F);

        carrousel.setLayoutParams(carrouselParams);
        vrLayout.setLayoutParams(vrParams);


        // Screen width in pixels drives the carousel radius: 1080 px gives setR(540), and integer
        // division rounds an odd 1081 down to 540 as well.
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        carrousel.setR((float) (screenWidth/2))
                .setAutoRotation(false)
                .setAutoScrollTime(1500L)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View selectView) {
                        // Logged-out users go to login first; logged-in users open CouponActivity
                        // with the carousel position as the type extra, unless that kind's count
                        // view still shows the placeholder text, meaning no count has been filled
                        // in yet.
                        if (spUtil.isLogin()){
                            if(!countViews.get(position).getText().equals("暂未获取")){
                                startActivity(new Intent(ActiveActivity.this,CouponActivity.class).putExtra("type",position));
                            }else{
                                ToastUtil.showToast(ActiveActivity.this,"暂未获取到优惠券,请重试!");
                            }
                        }else{
                            startActivity(new Intent(ActiveActivity.this, LoginActivity.class));
                        }
                    }
                });


        // The card stack gets a GgAdapter, which shows five empty cards until data arrives.
        cardStack.setAdapter(ggAdapter=new GgAdapter(this));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager1);
        // Starts with no data, so the image set as empty view is shown until the first event
        // supplies VR entries.
        vrAdapter = new MyAdapter(null);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.yhq_02_07);
        vrAdapter.setEmptyView(imageView);


        recyclerView.setAdapter(vrAdapter);
    }

    /**
     * Sticky, so an IndexedValue posted before this subscriber registers is still delivered on
     * registration; delivery is on the main thread, where the view updates below must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(IndexedValue event) {
        // Any other index value is ignored.
        if (event.index == 23) {
            BleCouponBean bleCouponBean=  mApp.getBleCouponBean();
            // Counts are matched by position to the five view lists, so the list must hold at most
            // five entries. A nonzero count shows the count layout with the number and hides the
            // label. For example, counts [2, 0] show 2 for blue and the plain purple label; zero
            // does the reverse.
            for (int i = 0; i <bleCouponBean.getData().getCouponNumToday().size() ; i++) {
                 if(bleCouponBean.getData().getCouponNumToday().get(i).getNum()!=0) {
                     countViews.get(i).setText(bleCouponBean.getData().getCouponNumToday().get(i).getNum()+"");
                     layoutViews.get(i).setVisibility(View.VISIBLE);
                     labelViews.get(i).setVisibility(View.GONE);
                 }else{
                     layoutViews.get(i).setVisibility(View.GONE);
                     labelViews.get(i).setVisibility(View.VISIBLE);
                 }
                 }
            // A recent date appends the new gg and VR items to what is already shown; an older or
            // unparseable date replaces both lists.
            if(isRecentDate(bleCouponBean.getDate())){
                ggAdapter.appendData(bleCouponBean.getData().getGgList());
                vrAdapter.addData(bleCouponBean.getData().getVrList());
            }else{
                ggAdapter.setData(bleCouponBean.getData().getGgList());
                vrAdapter.setNewData(bleCouponBean.getData().getVrList());
            }

        }
    }


    /**
     * Builds the fixed prefix, then count with a white background and red text spanning its whole
     * length, then the fixed suffix; for count "3" only the "3" is styled.
     */
    public SpannableStringBuilder  buildRewardText(String count){
        SpannableStringBuilder builder =new SpannableStringBuilder();
        builder.append("获得");
        SpannableString redStr =new SpannableString(count);
        BackgroundColorSpan white =new BackgroundColorSpan(Color.WHITE);
        redStr.setSpan(white, 0, count.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan red=new ForegroundColorSpan(Color.parseColor("#ff4444"));
        redStr.setSpan(red, 0, count.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(redStr);
        builder.append("张");
        return builder;
    }



    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and splits elapsed time into day, hour
     * and minute parts. Day and hour must be zero and minutes at most 5. 0 d 0 h 4 min is recent,
     * but 0 d 0 h 10 min and 1 d 1 h 4 min are not. A future date gives negative parts and counts
     * as recent. An unparseable date
     * returns false. Only ParseException is caught, so a null date throws.
     */
    public boolean isRecentDate(String date){
        try {
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           Date date1= simpleFormat.parse(date);
            // Integer division truncates each part: l = 330000 ms (5.5 min) gives min 5, which
            // still counts as recent because only min above 5 is rejected.
            long l= new Date().getTime() - date1.getTime();
            long day = l / (24 * 60 * 60 * 1000);
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24* 60 - hour * 60);
            if(day>0)
                return false;
            if(hour>0)
                return false;
            if(min>5)
                return false;
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Feeds CardStack from items, a list that starts empty; the layout id passed to the superclass
     * is also the one getView inflates.
     */
    public class GgAdapter extends ArrayAdapter<BleCouponBean.DataBean.GgBean> {
        List<BleCouponBean.DataBean.GgBean> items=new ArrayList<>();
        private boolean showPlaceholder = false;

        public GgAdapter(@NonNull Context context ) {
            super(context,R.layout.item_message);

        }

        /**
         * Keeps the caller's list itself, so a later appendData adds into that same list object.
         */
        public void setData(List<BleCouponBean.DataBean.GgBean> items) {
            this.items=items;
            notifyDataSetChanged();
        }

        public void appendData(List<BleCouponBean.DataBean.GgBean> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // An empty list still reports five cards, so the stack shows blank placeholders, for
            // example before the first event arrives.
            if (items.isEmpty()) {
                return 5;
            } else {
                return items.size();
            }
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertview, @NonNull ViewGroup parent) {
            // Reuses a recycled view when one is given and inflates item_message otherwise.
            if (convertview == null) {

                convertview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);

            }

            // Blank cards keep only the inflated layout; with data, position stays within items
            // because getCount then equals items.size().
            if (!items.isEmpty()) {
                ImageView imageView = (ImageView) convertview.findViewById(R.id.img);
                ImageLoadUtil.loadImage(parent.getContext(), items.get(position).getImg(), imageView);

            }

            return convertview;
        }

    }



    /**
     * Binds VR entries into item_active_vr rows: the name goes into the title and the VR image
     * into img, and a click on img opens X5WebActivity with the entry's VR url as the url extra.
     */
    public class MyAdapter extends BaseQuickAdapter<BleCouponBean.DataBean.VrBean, BaseViewHolder> {
        public MyAdapter(@Nullable List<BleCouponBean.DataBean.VrBean> data) {
            super(R.layout.item_active_vr,data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BleCouponBean.DataBean.VrBean item) {
            baseViewHolder.setText(R.id.title,item.getName());
            ImageLoadUtil.loadImage(mContext,item.getVrImg(),  baseViewHolder.getView(R.id.img));
            baseViewHolder.setOnClickListener(R.id.img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext,X5WebActivity.class).putExtra("url",item.getVrUrl()));
                }
            });
        }


    }



}
