/*
 * Year-card home screen: a map child fragment fills the frame, and a bottom panel lists scenic
 * spots and holds the year-card action buttons. The spot list and the guide URL come from the
 * queryScenicSpot endpoint, which is called on each loadData and again when the panel is reopened
 * while still empty. isPanelShown records whether the panel is slid in. onClick updates it when
 * the panel is dismissed or reopened, and loadData reads it to restore the panel. Card actions
 * open the list or activation screens when logged in, and the login screen otherwise.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AnimateActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.YBuyActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.yearcard.YearCardActiveActivity;
import krt.wid.tour_gz.activity.yearcard.YearCardListActivity;
import krt.wid.tour_gz.adapter.yearcard.YCardScenicSpotAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.YCardScenicSpot;
import krt.wid.tour_gz.fragment.MapFragment;

import com.blankj.utilcode.util.ScreenUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class YearCardFragment extends BaseFragment {

    @BindView(R.id.background)
    View background;
    @BindView(R.id.bottom_view)
    LinearLayout mLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.card_img)
    ImageView cardImg;

    private YCardScenicSpotAdapter scenicAdapter;

    /**
     * Matches the panel's visible state, so loadData only slides the panel back in when it was
     * dismissed.
     */
    private boolean isPanelShown = true;
    private String guideUrl = "", guideTitle = "";

    @Override
    protected void initView(View view) {
        // The map is only added when the frame is empty, so recreating the view does not stack a
        // second map.
        if (getChildFragmentManager().findFragmentById(R.id.frame) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frame, new MapFragment()).commitAllowingStateLoss();
        }
        setupPanel();
    }

    private void setupPanel() {
        // bottom panel: full screen width, three fifths of the screen height
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() * 3 / 5);
        lps.gravity = Gravity.BOTTOM;
        mLayout.setLayoutParams(lps);

        scenicAdapter = new YCardScenicSpotAdapter(null);
        recycler.setAdapter(scenicAdapter);
        scenicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YCardScenicSpot.DataBean spot = (YCardScenicSpot.DataBean) adapter.getItem(position);
                // The null check runs first so the later getters cannot fail. A spot with no
                // enterprise number or with id "0" only gets the "coming soon" toast.
                if (spot == null || TextUtils.isEmpty(spot.getEnterpriceNo())|| spot.getId().equals("0")) {
                    ToastUtil.showToast(mContext, "景区动画设计中，敬请期待!");
                    return;
                }
                // 跳转景区动画页
                startActivity(new Intent(mContext, AnimateActivity.class).putExtra("enterpriceNo", spot.getEnterpriceNo()+""));
            }
        });
    }

    private void loadScenicSpots() {
        // The request is sent without parameters; guideUrl and the adapter are only updated when
        // the result reports success.
        OkGo.<Result<YCardScenicSpot>>post(ServerConfig.apiUrl("queryScenicSpot"))
                .execute(new MCallBack<Result<YCardScenicSpot>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<YCardScenicSpot>> response) {
                        Result<YCardScenicSpot> result = response.body();
                        if (result.isSuccess()) {
                            guideUrl = result.data.getGuide();
                            scenicAdapter.setNewData(result.data.getData());
                        }
                    }
                });
    }

    @OnClick({R.id.background, R.id.tv_btn, R.id.back, R.id.myCard_tv, R.id.buyCard_tv, R.id.zdCard_tv,R.id.actCard_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.background:
                // Tapping the dimmed background slides the panel off the bottom and hides the
                // background, so the map underneath takes touches.
                YoYo.with(Techniques.SlideOutDown).duration(300).playOn(mLayout);
                isPanelShown = false;
                background.setVisibility(View.GONE);
                break;
            case R.id.back:
                YoYo.with(Techniques.SlideInUp).duration(300).playOn(mLayout);
                isPanelShown = true;
                background.setVisibility(View.VISIBLE);
                // 景区信息为空，就重新加载
                if (scenicAdapter.getData().isEmpty()) {
                    loadScenicSpots();
                }
                break;
            // Runs a shared-element transition from the card image to the chosen screen; when
            // logged out, the target is the login screen.
            case R.id.myCard_tv:
                ((BaseActivity)getActivity())
                        .startActivityTransform(cardImg
                                ,"card"
                                ,new Intent(mContext,spUtil.isLogin()?YearCardListActivity.class:LoginActivity.class));
                break;
            case R.id.buyCard_tv:
                startActivity(new Intent(mContext, YBuyActivity.class));
                break;
            case R.id.zdCard_tv:
                // Does nothing until a successful response has supplied a guide URL.
                if (!TextUtils.isEmpty(guideUrl)) {
                   startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", guideUrl).putExtra("title", "年卡指南"));
                }
                break;
            case R.id.actCard_tv:
                startActivity(new Intent(mContext, spUtil.isLogin()?YearCardActiveActivity.class:LoginActivity.class));
                break;
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_yearcard;
    }

    @Override
    protected void loadData() {
        // Brings the panel back with the same slide-in as the back button before reloading the
        // spots.
        if (!isPanelShown) {
            YoYo.with(Techniques.SlideInUp).duration(300).playOn(mLayout);
            isPanelShown = true;
            background.setVisibility(View.VISIBLE);
        }

        loadScenicSpots();
    }
}
