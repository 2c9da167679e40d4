/*
 * Lets the user pick several labels from the server's list and save them to the account. loadData
 * fills the adapter, FlowTagLayout reports the chosen positions, and the title's right button
 * sends them as comma-joined request headers. On success the chosen labels replace the label list
 * in stored user info, which TagActivity reads on resume. The screen finishes whether or not the
 * save succeeded.
 */
package krt.wid.tour_gz.activity.friends;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.util.MTitle;

import unnamed.TagFlowAdapter;
import unnamed.ServerConfig;
import unnamed.GroupInfoBean;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class TagSettingActivity extends BaseActivity {
    @BindView(R.id.tags)
    FlowTagLayout mFlowTagLayout;
    @BindView(R.id.mtitle)
    MTitle mtitle;

    /**
     * Adapter positions, replaced as a whole by each selection callback; it starts empty, so
     * pressing save before choosing shows a toast.
     */
    private List<Integer> selectedTags = new ArrayList<>();
    TagFlowAdapter adapter;
    /**
     * Filled in submitTags and written to stored user info only after the server accepts the save.
     */
    List<UserInfo.UserVOBean.LabelListBean> labelList=new ArrayList<>();


    @Override
    public int bindLayout() {
        return R.layout.activity_tag_setting;
    }

    @Override
    public void initView() {

        mFlowTagLayout.setTagCheckedMode(2);
        adapter = new TagFlowAdapter<>(this);
        mFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> data) {
                selectedTags = data;
            }
        });
        mFlowTagLayout.setAdapter(adapter);
        mtitle.setOnRightClickListener(new MTitle.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (selectedTags.isEmpty()) {
                    ToastUtil.showToast(TagSettingActivity.this, "请先选择标签");
                } else {
                    submitTags();
                }
            }
        });
    }

    private void submitTags() {
        String ids="";
        String times="";
        // Each position maps to a GroupInfoBean whose getNote gives the label name and
        // getInsertTime the type. With notes "a","b" and times "1","2", ids becomes "a,b" and
        // times "1,2".
        for (Integer index : selectedTags) {
            UserInfo.UserVOBean.LabelListBean labelListBean=new UserInfo.UserVOBean.LabelListBean();
           labelListBean.setLabelName(((GroupInfoBean)adapter.getItem(index)).getNote());
           labelListBean.setType(((GroupInfoBean)adapter.getItem(index)).getInsertTime());
           labelList.add(labelListBean);
           // A comma is added only once the string is non-empty, so there is no leading comma.
           if(TextUtils.isEmpty(times)){
               times=((GroupInfoBean)adapter.getItem(index)).getInsertTime();
           }else{
               times=times+","+((GroupInfoBean)adapter.getItem(index)).getInsertTime();
           }
           if(TextUtils.isEmpty(ids)){
               ids=((GroupInfoBean)adapter.getItem(index)).getNote();
           }else{
               ids=ids+","+((GroupInfoBean)adapter.getItem(index)).getNote();
           }
        }
        // The values go as headers named types and labelNames, not as form parameters.
        OkGo.<Result<Object>>post(ServerConfig.friendUrl("setUserLabel")).headers("token", spUtil.getToken())
                .headers("types", times).headers("labelNames",ids)
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> bean = response.body();
                        if (bean.isSuccess()) {
                            // The stored user is read again, its label list is swapped for
                            // labelList, and it is saved back as JSON.
                            UserInfo info=spUtil.getUserInfo();
                            UserInfo.UserVOBean bean1=spUtil.getUserInfo().getUserVo();
                            bean1.setLabelList(labelList);
                            info.setUserVo(bean1);
                            spUtil.saveUser(JsonUtils.toJson(info));
                        } else {
                            ToastUtil.showToast(TagSettingActivity.this, bean.msg);
                        }
                        // finish runs on both branches, so a failed save leaves after the toast
                        // and the old labels stay stored.
                        finish();
                    }
                });
    }

    @Override
    protected void onClick(View v) {

    }

    @Override
    public void loadData() {
        // Labels are fetched once when the screen loads; addItems appends them, and the selection
        // callback reports positions into that list.
        OkGo.<Result<List<GroupInfoBean>>>get(ServerConfig.friendUrl("getLabelList")).headers("token", spUtil.getToken())
                .execute(new MCallBack<Result<List<GroupInfoBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<GroupInfoBean>>> response) {
                        Result<List<GroupInfoBean>> bean = response.body();
                        if (bean.isSuccess()) {
                            adapter.addItems(bean.data);
                        } else {
                            ToastUtil.showToast(TagSettingActivity.this, bean.msg);
                        }
                    }
                });
    }
}
