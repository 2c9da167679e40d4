/*
 * Shows the VR entries returned by the "queryVrList" endpoint as a banner carousel, with a
 * background image and text above it. The "id" extra from the launching intent picks which entry
 * fills the header first. The request callback stores the entries in the shared list field before
 * it builds the banner. Both banner listeners index that list by page position, so a page change
 * refreshes the header and a page tap opens VrPlayActivity with that entry's url.
 */
package krt.wid.tour_gz.hbh;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.VrPlayActivity;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.ImageLoadUtil;
import unnamed.ServerConfig;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtil;

public class HBHVideoListActivity extends BaseActivity {
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.banner)
    MZBannerView<HBHVrBean> banner;
    @BindView(R.id.content)
    TextView content;

    /**
     * Read from the intent in initView; getBean matches entries against it, so it must be set
     * before the response arrives.
     */
    String id;

    @Override
    protected void onClick(View v) {

    }

    @Override
    protected void setStatusBar() {
        // Alpha 0 and no view to offset, so the layout draws under a fully transparent status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void loadData() {

        // Sent with no parameters, so the screen always gets the full list and filters it locally
        // by id.
        OkGo.<Result<List<HBHVrBean>>>post(ServerConfig.apiUrl("queryVrList"))
                .execute(new MCallBack<Result<List<HBHVrBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<HBHVrBean>>> response) {
                        Result<List<HBHVrBean>> result = response.body();
                        if(result.isSuccess()){
                            // Stored before initBanner because the click and page listeners read
                            // the field, not the local result.
                            list = result.data;
                            HBHVrBean bean = getBean(list);
                            // When no entry has a matching id, neither the header nor the banner
                            // is filled.
                            if (bean != null){
                                ImageLoadUtil.loadImage(HBHVideoListActivity.this,bean.getBackImg(),bg);
                                content.setText(bean.getContent());
                                initBanner();
                            }
                        }else {
                            ToastUtil.showToast(HBHVideoListActivity.this, result.msg);
                        }
                    }

                });
    }

    /**
     * Linear search that returns the first entry whose id equals the field id; for example, ids
     * [a, b, b] with id "b" return the second entry, and a null id matches nothing.
     */
    public HBHVrBean getBean(List<HBHVrBean> list){
        if (list.isEmpty()){
            return null;
        }else {
            for (HBHVrBean bean : list){
                if (bean.getId().equals(id)){
                    return bean;
                }
            }
            return null;
        }
    }

    List<HBHVrBean> list;

    /**
     * Listeners are attached before setPages, so the pages they index are the same list in the
     * same order.
     */
    private void initBanner() {
        banner.setIndicatorVisible(false);
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

                // Page position i indexes the list directly, so page 2 opens the url of the third
                // entry.
                if (list != null && !list.isEmpty()){
                    startActivity(new Intent(HBHVideoListActivity.this,VrPlayActivity.class)
                                  .putExtra("url",list.get(i).getUrl())
                    );
                }

            }
        });
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each newly selected page replaces the header image and text with its own entry's
                // values, overriding the entry chosen by id.
                if (list != null && !list.isEmpty()) {
                    ImageLoadUtil.loadImage(HBHVideoListActivity.this, list.get(i).getBackImg(), bg);
                    content.setText(list.get(i).getContent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each page view comes from a new HBHBanner holder.
        banner.setPages(list, new MZHolderCreator<HBHBanner>() {
            @Override
            public HBHBanner createViewHolder() {
                return new HBHBanner();
            }
        });
    }

    @OnClick(R.id.back)
    public void click(){
        finish();
    }

    @Override
    public int bindLayout() {
        // Layout that must contain the bg, banner, content and back ids that are bound.
        return R.layout.activity_hbh_video_detail;
    }
}
