/*
 * Shows a complaints screen with three image buttons. Two of them open OnlineComplaintActivity,
 * each passing its own enterType (1 or 2) and title. The third places a call to a fixed number
 * through CommonUtils.callPhoneWithPermission.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.CommonUtils;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.onLine)
    ImageView onLine;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.opinion)
    ImageView opinion;

    @OnClick({R.id.onLine, R.id.phone, R.id.opinion})
    @Override
    protected void onClick(View view) {
        // OnlineComplaintActivity is shared by two buttons; enterType 1 or 2, paired with a
        // matching title, is what sets the two launches apart.
        switch (view.getId()) {
            case R.id.onLine:
                startActivity(new Intent(this, OnlineComplaintActivity.class).putExtra("enterType",1).putExtra("title", "在线投诉"));
                break;
            case R.id.phone:
                CommonUtils.callPhoneWithPermission(this, "0000-0000000");
                break;
            case R.id.opinion:
                startActivity(new Intent(this, OnlineComplaintActivity.class).putExtra("enterType",2).putExtra("title", "意见建议"));
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_complain;
    }

    @Override
    public void initView() {
        // The title text is drawn in the color_333333 resource.
        new TitleManager(this).addText("投诉建议", R.color.color_333333);
    }

    @Override
    public void loadData() {

    }
}
