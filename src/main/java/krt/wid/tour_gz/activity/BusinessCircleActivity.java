/*
 * Shows a trading-area screen: a horizontal strip of trading areas, two three-column grids of
 * enterprises for the area in view, and the city, street and current weather. initView sets up the
 * three lists, then sends the weather request and the home-page request. The home-page response
 * fills the strip and, for its first area, sets aid and requests both grids. Afterwards, each time
 * a horizontal scroll settles on a different last fully visible area, aid and both grids are
 * reloaded for that area. The shared aid field is what the two "see all" buttons forward to the
 * list screen.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.adapter.BusinessCircleAdapter;
import krt.wid.tour_gz.adapter.TradingAreaEnterpriceListAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.BusinessCircleBean;
import krt.wid.tour_gz.bean.TradingAreaEnterpriceList;
import krt.wid.tour_gz.bean.Weather;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.LocationHelper;
import unnamed.ImageLoadUtil;
import unnamed.ToastUtil;

public class BusinessCircleActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tmp_img)
    ImageView tmpImg;
    @BindView(R.id.tmp_text)
    TextView tmpText;
    @BindView(R.id.allBusinessRecycler)
    RecyclerView allBusinessRecycler;
    @BindView(R.id.RestRecycler)
    RecyclerView RestRecycler;
    @BindView(R.id.LesTimeRecycler)
    RecyclerView LesTimeRecycler;
    /**
     * Adapter for the horizontal strip; the scroll listener indexes its data list to find which
     * area's id to load.
     */
    private BusinessCircleAdapter allBusinessAdapter;
    /**
     * Id of the area whose grids are shown, held as a string. It stays empty until the home-page
     * response arrives, so a "see all" click before then forwards an empty aid.
     */
    String aid = "";
    private TradingAreaEnterpriceListAdapter restAdapter;
    private TradingAreaEnterpriceListAdapter lesTimeAdapter;
    @BindView(R.id.street)
    TextView street;
    @BindView(R.id.backImg)
    ImageView backImg;

    @Override
    public int bindLayout() {
        return R.layout.activity_businesscircle;
    }

    /**
     * Back closes the screen; the two "see all" buttons open the full list with type 1 or 2. These
     * are the same codes loadEnterprises uses to pick the rest grid or the leisure grid.
     */
    @Override
    @OnClick({R.id.back, R.id.allRest, R.id.allLesTime})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.allRest:
                openList(1);
                break;
            case R.id.allLesTime:
                openList(2);
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the category type and the current aid; the list screen reads them back under the
     * keys "type" and "aid".
     */
    private void openList(int type) {
        startActivity(new Intent(this, BusinessCircleListActivity.class)
                .putExtra("type", type)
                .putExtra("aid", aid));
    }


    @Override
    public void loadData() {

    }


    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent over the content with no offset view, then switches it
        // to light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initView() {
        initAllBusiness();
        initRest();
        initLesTime();
        loadWeather();
        address.setText(LocationHelper.city == null?"":LocationHelper.city);
        street.setText(LocationHelper.street == null?"":LocationHelper.street);
        loadHomePage();
    }

    private void initAllBusiness() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        allBusinessRecycler.setLayoutManager(manager);
        allBusinessAdapter = new BusinessCircleAdapter(null);
        allBusinessRecycler.setAdapter(allBusinessAdapter);

        // When scrolling stops on another trading area, reload both enterprise lists for it
        allBusinessRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0 because loadHomePage already loads the grids for item 0. Settling on
            // item 0 right after that therefore sends no duplicate requests.
            private int lastPosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // The last completely visible item is taken as the selected area: with
                        // items 0 and 1 fully shown, the grids switch to item 1. The position is
                        // -1 when no item is fully visible, and that case is skipped.
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        Log.w("BusinessCircle", "lastVisibleItem=" + lastVisibleItem);
                        if (lastVisibleItem > -1) {
                            // Only a change of settled item reloads, so repeated idle events on
                            // the same area send no requests.
                            if (lastVisibleItem != lastPosition) {
                                aid = String.valueOf(allBusinessAdapter.getData().get(lastVisibleItem).getId());
                                loadEnterprises(1, allBusinessAdapter.getData().get(lastVisibleItem).getId());
                                loadEnterprises(2, allBusinessAdapter.getData().get(lastVisibleItem).getId());
                                lastPosition = lastVisibleItem;
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void initRest() {
        // Starts with null data and is filled later by loadEnterprises with type 1.
        RestRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        restAdapter = new TradingAreaEnterpriceListAdapter(null);
        RestRecycler.setAdapter(restAdapter);

        restAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the detail screen for the tapped enterprise's number, always with type 1.
                HotelDetailActivity.launchWithType(BusinessCircleActivity.this, restAdapter.getData().get(i).getEnterpriceNo(), 1);
            }
        });
    }

    private void initLesTime() {
        // Same setup as the rest grid, but filled by loadEnterprises with any type other than 1.
        LesTimeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        lesTimeAdapter = new TradingAreaEnterpriceListAdapter(null);
        LesTimeRecycler.setAdapter(lesTimeAdapter);

        lesTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HotelDetailActivity.launchWithType(BusinessCircleActivity.this, lesTimeAdapter.getData().get(i).getEnterpriceNo(), 1);
            }
        });
    }

    public void loadWeather() {
        // Temperature and condition code are both read from the first entry of results.
        OkGo.<Weather>get(ServerConfig.local("https://api.seniverse.com/v3/weather/now.json?key=YOUR_SENIVERSE_KEY&location=ganzhou&language=zh-Hans&unit=c")).execute(new JsonCallback<Weather>() {
            @Override
            public void onSuccess(Response<Weather> response) {
                Weather weather = response.body();
                tmpText.setText(weather.getResults().get(0).getNow().getTemperature() + " \u00b0C");
                // The condition code picks the icon by building a mipmap resource name with the
                // "tq_" prefix; getIdentifier returns 0 when no such resource exists.
                tmpImg.setImageResource(getResources().getIdentifier("tq_" + weather.getResults().get(0).getNow().getCode(), "mipmap", getPackageName()));
            }
        });
    }

    private void loadHomePage() {
        // Sends the coordinates held in LocationHelper; the response carries the background image
        // and the list of trading areas.
        OkGo.<Result<BusinessCircleBean>>post(ServerConfig.apiUrl("tradingAreaHomePage"))
                .params("lat", LocationHelper.latitude)
                .params("lng", LocationHelper.longitude)
                .execute(new MCallBack<Result<BusinessCircleBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<BusinessCircleBean>> response) {
                        Result<BusinessCircleBean> businessCircleBeanResult = response.body();
                        if (businessCircleBeanResult.isSuccess()) {
                            BusinessCircleBean businessCircleBean = businessCircleBeanResult.data;

                            ImageLoadUtil.loadImage(BusinessCircleActivity.this, businessCircleBean.getBackImg(), backImg);
                            // The strip is replaced even when the list is null or empty, but the
                            // grids load only when at least one area exists.
                            allBusinessAdapter.setNewData(businessCircleBean.getList());
                            if (businessCircleBean.getList() != null && !businessCircleBean.getList().isEmpty()) {
                                aid = String.valueOf(businessCircleBean.getList().get(0).getId());
                                loadEnterprises(1, businessCircleBean.getList().get(0).getId());
                                loadEnterprises(2, businessCircleBean.getList().get(0).getId());
                            }
                        } else {
                            // A response flagged as failed shows its message and leaves the strip
                            // and grids as they were.
                            ToastUtil.showToast(BusinessCircleActivity.this, businessCircleBeanResult.msg);
                        }
                    }
                });
    }

    /**
     * Requests the first three enterprises (start 0, length 3) of one category for one area. Type
     * 1 replaces the rest grid's data and any other type replaces the leisure grid's data.
     */
    private void loadEnterprises(int type, int id) {
        OkGo.<Result<List<TradingAreaEnterpriceList>>>post(ServerConfig.apiUrl("tradingAreaEnterpriceList"))
                .params("type", type)
                .params("aid", id)
                .params("startNormalPay", 0)
                .params("length", 3)
                .execute(new MCallBack<Result<List<TradingAreaEnterpriceList>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<TradingAreaEnterpriceList>>> response) {
                        Result<List<TradingAreaEnterpriceList>> listResult = response.body();
                        if (listResult.isSuccess()) {
                            List<TradingAreaEnterpriceList> list = listResult.data;
                            if (type == 1) {
                                restAdapter.setNewData(list);
                            } else {
                                lesTimeAdapter.setNewData(list);
                            }
                        } else {
                            ToastUtil.showToast(BusinessCircleActivity.this, listResult.msg);
                        }
                    }
                });
    }
}
