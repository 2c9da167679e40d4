/*
 * A screen holding an indexable list: initView gives the IndexableLayout a linear layout manager
 * and a red Material Design index overlay. No adapter or data is set in this class, and loadData
 * and onClick do nothing.
 */
package krt.wid.tour_gz.activity.friends;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import me.yokeyword.indexablerv.IndexableLayout;

public class RemoveBodyActivity extends BaseActivity {


    @BindView(R.id.index)
    IndexableLayout mIndexableLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_remove_body;
    }

    @Override
    public void initView() {
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
