/*
 * Bottom sheet dialog with four tab texts and a list of scenic spots. The my-card and zd tabs
 * report index 0 and 1 to the OnTabClickListener. Buy opens YBuyActivity. Activate opens the
 * activation screen when logged in and the login screen otherwise. List taps pass the tapped
 * DataBean to the OnScenicSpotClickListener. Views and the adapter are created in onCreate, so
 * setData works only after the dialog has been shown once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.yearcard.YCardDActivationActivity;
import krt.wid.tour_gz.adapter.yearcard.YCardScenicSpotAdapter;
import krt.wid.tour_gz.bean.yearcard.YCardScenicSpot;
import com.blankj.utilcode.util.ActivityUtils;
import android.support.annotation.NonNull;

public class YCardDialog extends Dialog {
    private TextView myCardText, buyCardText, activateCardText, zdCardText;
    private OnTabClickListener tabListener;
    private Context context;
    private OnScenicSpotClickListener itemListener;
    private YCardScenicSpotAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * context must be an Activity, because onCreate casts it to measure the screen height.
     */
    public YCardDialog(@NonNull Context context) {
        super(context,R.style.sheetDialogStyle);
        this.context = context;
    }

    /**
     * Takes an explicit theme; reachable only from inside this class.
     */
    private YCardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setTabListener(OnTabClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setItemListener(OnScenicSpotClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window attributes are edited in place: bottom gravity, full width and 70% of screen
        // height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplication comes before division in integer arithmetic, e.g. 1920 * 7 / 10 = 1344.
        lp.height = ScreenUtil.getScreenHeight((Activity) context) * 7 / 10;
        recyclerView = (RecyclerView) findViewById(krt.wid.mylibs.R.id.recycler);
        // Starts with no data; the list stays empty until setData.
        adapter = new YCardScenicSpotAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        myCardText = (TextView) findViewById(R.id.myCard_tv);
        buyCardText = (TextView) findViewById(R.id.buyCard_tv);
        activateCardText = (TextView) findViewById(R.id.actCard_tv);
        zdCardText = (TextView) findViewById(R.id.zdCard_tv);
        buyCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YBuyActivity.class);
                ActivityUtils.startActivity(intent);
            }
        });
        activateCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read afresh on each click.
                AppPreferences appPreferences = new AppPreferences(context);
                if (appPreferences.isLogin()) {
                    Intent intent = new Intent(context, YCardDActivationActivity.class);
                    ActivityUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        myCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null){
                    // Null listeners are skipped, so tab taps do nothing until setTabListener is
                    // called.
                    tabListener.onTabSelected(0);
                }
            }
        });

        zdCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabListener != null) {
                    tabListener.onTabSelected(1);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemListener != null){
                    // Each item is cast to YCardScenicSpot.DataBean, matching the list type
                    // setData accepts.
                    itemListener.onScenicSpotSelected((YCardScenicSpot.DataBean)adapter.getItem(position));
                }
            }
        });

    }

    public void setData(List<YCardScenicSpot.DataBean> data) {
        // adapter is created in onCreate, so calling this earlier throws NullPointerException.
        adapter.setNewData(data);
    }

    public interface OnTabClickListener {
        void onTabSelected(int tabIndex);
    }

    public interface OnScenicSpotClickListener {
        void onScenicSpotSelected(YCardScenicSpot.DataBean dataBean);
    }

}
