package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

import unnamed.CommonUtils;

/**
 * Settings: the app version and logging out. Logging out clears the stored user as the forced
 * logout does and broadcasts action.login with the old token, so the "mine" page reloads and
 * cancels the push binding.
 */
public class SettingActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.version)).setText("当前版本 v" + CommonUtils.getVersionName(this));
        View logout = findViewById(R.id.logout);
        logout.setVisibility(spUtil.isLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View view) {
        if (view.getId() == R.id.logout) {
            String token = spUtil.getToken();
            spUtil.saveUserAndNotify("", false);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.login").putExtra("token", token));
            finish();
        }
    }
}
