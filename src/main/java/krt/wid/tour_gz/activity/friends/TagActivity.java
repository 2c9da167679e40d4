/*
 * Shows the user's avatar and label list as a tag cloud, with buttons to go back or to open
 * TagSettingActivity.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.moxun.tagcloudlib.view.TagCloudView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;

import com.jaeger.library.StatusBarUtil;
import unnamed.LabelAdapter;
import unnamed.ImageLoadUtil;

public class TagActivity extends BaseActivity {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tag)
    TagCloudView tag;
    UserInfo userInfo;
    LabelAdapter tagAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_tag;
    }

    @Override
    public void initView() {
        // The last argument is the status bar alpha.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_5eaefd),0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading stored user info in onResume rather than initView picks up the labels
        // TagSettingActivity saved before it finished.
        userInfo = spUtil.getUserInfo();
        ImageLoadUtil.loadCircle(this,userInfo.getUserVo().getProfilePicture(),img);
        tagAdapter = new LabelAdapter(userInfo.getUserVo().getLabelList());
        tag.setAdapter(tagAdapter);
    }

    @Override
    public void loadData() {

    }

    /**
     * The generated binding sends clicks on both views here; the view id picks the action.
     */
    @OnClick({R.id.setting,R.id.back})
    public void settting(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.setting:
                startActivity(new Intent(this,TagSettingActivity.class));
                break;
        }

    }

    @Override
    protected void onClick(View v) {

    }
}
