/*
 * Shows a swipeable pager of map pages for one map id. initView reads the "id" extra, asks
 * ResourceSyncManager to load models for it and installs the PageAdapter only in the callback, so
 * the pager stays empty until loading reports back. The adapter pairs the two loaded lists by
 * index and builds one AnimateFragment per position.
 */
package krt.wid.tour_gz.activity.map;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.map.JsonModel;
import krt.wid.tour_gz.bean.map.MapBean;
import krt.wid.tour_gz.fragment.map.AnimateFragment;

import unnamed.ResourceSyncManager;
import com.jaeger.library.StatusBarUtil;

public class MFrameLayout extends BaseActivity {
    /**
     * -1 when the "id" extra is absent; passed to the loader unchanged.
     */
    private int mapId;
    private ViewPager viewPager;
    private List<JsonModel> jsonModels = new ArrayList<>();
    private ResourceSyncManager dataLoader;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mapId = getIntent().getIntExtra("id", -1);
        dataLoader = new ResourceSyncManager(this);


        viewPager = findViewById(R.id.viewPager);

        dataLoader.loadModels(mapId, new ResourceSyncManager.ResultCallback() {
            @Override
            public void onLoaded(List<JsonModel> jsonModels, List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsonlistBeans) {
                viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), jsonModels, jsonlistBeans));
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_frame;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Page count comes from jsonModels alone, and getItem reads jsonlistBeans at the same index,
     * so the second list needs at least as many entries as the first.
     */
    class PageAdapter extends FragmentPagerAdapter {
        private List<JsonModel> jsonModels;
        private List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsonlistBeans;

        public PageAdapter(FragmentManager fm, List<JsonModel> jsonModels, List<MapBean.MapJsonBean.NewDataBeanX.JsonlistBean> jsonlistBeans) {
            super(fm);
            this.jsonModels = jsonModels;
            this.jsonlistBeans = jsonlistBeans;

        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the manager.
            return new AnimateFragment().setData(jsonModels.get(position), jsonlistBeans.get(position));
        }

        @Override
        public int getCount() {
            return jsonModels.size();
        }
    }

}
