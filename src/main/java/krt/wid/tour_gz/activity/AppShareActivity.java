/*
 * Shows the app's version name, and puts a title-bar image that opens a share dialog for the app's
 * download page, using the app name as the share title and a fixed description.
 */
package krt.wid.tour_gz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ShareDialog;
import unnamed.CommonUtils;

public class AppShareActivity extends BaseActivity {

    @BindView(R.id.version)
    TextView version;


    @Override
    public void initView() {
        // The right-hand title image is the only share trigger; the activity's own onClick is
        // empty.
        new TitleManager(this).addText("APP分享").setRightImage(R.mipmap.pb_04).setRightImgClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View v )
            {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setDescription("您身边的旅游小管家");
                shareInfo.setTitle(getResources().getString(R.string.app_name));
                shareInfo.setUrl("https://download.example/appCenter/downPage/seeUI?pid=75");
                new ShareDialog(AppShareActivity.this , shareInfo).show();
            }
        });
        // The label is "For Android v" followed by the version name from CommonUtils, for example
        // "For Android v2.1".
        version.setText("For Android v"+ CommonUtils.getVersionName(this));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_appshare;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View v) {

    }
}
