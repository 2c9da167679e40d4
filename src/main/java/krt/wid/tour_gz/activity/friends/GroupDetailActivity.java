/*
 * Shows a group's details and lets the user apply to join it. initView sets up a 5-column admin
 * grid and calls loadGroupDetail, which posts the group and user ids to "group/scan". On success,
 * showGroupDetail fills the header, labels and admin grid, and stores the group in groupInfo.
 * Tapping the apply button fetches the reason list and opens a ReasonDialog, and the chosen reason
 * is sent by submitApply. submitApply does nothing until groupInfo has been set by a successful
 * detail load.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.friends.GroupDetailAdminAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friend.ReasonBean;
import krt.wid.tour_gz.bean.friends.ScanGroup;
import krt.wid.util.MTitle;

import unnamed.ImageLoadUtil;
import unnamed.GroupController;
import unnamed.ReasonDialog;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 功能：群详情页面
 */
public class GroupDetailActivity extends BaseActivity {
	@BindView(R.id.title)
	MTitle title;
	@BindView(R.id.groupBkImg)
	ImageView groupBkImg;
	@BindView(R.id.groupImg)
	ImageView groupImg;
	@BindView(R.id.groupName)
	TextView groupName;
	@BindView(R.id.createTime)
	TextView createTime;
	@BindView(R.id.label1)
	TextView label1;
	@BindView(R.id.label2)
	TextView label2;
	@BindView(R.id.label3)
	TextView label3;
	@BindView(R.id.noLabel)
	TextView noLabel;
	@BindView(R.id.groupCount)
	TextView groupCount;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.applyInGroup)
	TextView applyInGroup;
	@BindView(R.id.groupRemark)
	TextView groupRemark;


	/**
	 * Created in initView and held here, but not called anywhere else in this class.
	 */
	private GroupController progressHelper;
	private String groupId;
	/**
	 * Stays null until the detail request succeeds; submitApply checks it to block applying before
	 * the group has loaded.
	 */
	private ScanGroup groupInfo;
	private GroupDetailAdminAdapter adminAdapter;

	/**
	 * The adapter starts with no data and is filled by showGroupDetail once the request returns.
	 * The grid's span of 5 matches the limit of five admins shown, so they fit in one row.
	 */
	@Override public void initView() {

		groupId = getIntent().getStringExtra("groupId");
		progressHelper = new GroupController(this);
       //定义一个适配器
		adminAdapter = new GroupDetailAdminAdapter(null);
        //设置布局管理器
		recycler.setLayoutManager(new GridLayoutManager(this, 5));
		//设置适配器
		recycler.setAdapter(adminAdapter);

		//加载群详情
		loadGroupDetail();
	}

	@Override public void loadData() {

	}

	@Override public int bindLayout() {
		return R.layout.activity_scanewmgroupdetail;
	}

    //加载群详情
	private void loadGroupDetail() {
		// The "userId" extra is the user who shared the group; submitApply sends the same extra as
		// "shareUserId". A failed result (isSuccess false) leaves the page blank.
		OkGo.<Result<ScanGroup>>post(unnamed.ServerConfig.apiUrl("group/scan"))
						.params("groupId", groupId)
						.params("userId", getIntent().getStringExtra("userId"))
						.params("token", spUtil.getToken())
						.execute(new MCallBack<Result<ScanGroup>>(this) {
							@Override
							public void onSuccess(Response<Result<ScanGroup>> response) {
								Result result = response.body();
								if (result.isSuccess()) {
									showGroupDetail((ScanGroup)result.data);
								}
							}
						});
	}

	/**
	 * Stores the group first so that submitApply is allowed from now on, then fills each view from
	 * the bean.
	 */
	private void showGroupDetail(ScanGroup group) {
		this.groupInfo = group;
		ImageLoadUtil.loadImage(this, group.getCover(),groupBkImg);
		ImageLoadUtil.loadImage(this, group.getPic(),groupImg);
		groupName.setText(group.getGroupName());
		// Only the part before the first space is shown, e.g. "A B" shows "本群创建于A". A value with
		// no space leaves createTime unchanged.
		if (!TextUtils.isEmpty(group.getInsertTime()) && group.getInsertTime().contains(" ")) {
			createTime.setText("本群创建于" + group.getInsertTime().split(" ")[0]);
		}

		groupRemark.setText(group.getRemark());
		groupCount.setText("共" + group.getSumUsers() + "人");

		//群标签的显示根据每个群标签的数量显示
		if (TextUtils.isEmpty(group.getSign())) {
			// An empty sign shows only the "no label" text, and all three label views stay in
			// their layout state.
			noLabel.setVisibility(View.VISIBLE);
		} else {
			label1.setVisibility(View.VISIBLE);
			// At most three labels are shown, e.g. "a,b,c,d" shows a, b and c. A leading comma or
			// a lone trailing comma (e.g. "x,") puts the whole string into label1.
			if (group.getSign().indexOf(",") > 0 && group.getSign().split(",").length > 1) {
				label2.setVisibility(View.VISIBLE);
				label1.setText(group.getSign().split(",")[0]);
				label2.setText(group.getSign().split(",")[1]);
				if (group.getSign().split(",").length > 2) {
					label3.setVisibility(View.VISIBLE);
					label3.setText(group.getSign().split(",")[2]);
				}
			} else {
				label1.setText(group.getSign());
			}
		}

		//群管理员不足5个时全部显示
		if (group.getGmUser().size() < 5) {
			adminAdapter.setNewData(group.getGmUser());
		} else {
			//只显示前5个群管理员
			List admins = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				admins.add(group.getGmUser().get(i));
			}
			adminAdapter.setNewData(admins);
		}
	}

	/**
	 * Wired by the ViewBinding's debounced listener; this is the only view bound to onClick, so
	 * every call opens the reason picker.
	 */
	@Override
	@OnClick(R.id.applyInGroup)
	protected void onClick(View view) { showReasonPicker(); }

	private void submitApply(String reason) {
		if (groupInfo == null) {
			return;
		}
		// The server identifies the group by toGroupId and the inviter by shareUserId, together
		// with the text of the chosen reason.
		OkGo.<Result<Object>>post(unnamed.ServerConfig.apiUrl("group/user/transform/apply"))
						.params("token", spUtil.getToken())
						.params("shareUserId", getIntent().getStringExtra("userId"))
						.params("toGroupId", groupId)
						.params("reason", reason)
						.execute(new JsonCallback<Result<Object>>() {
							@Override
							public void onSuccess(Response<Result<Object>> response) {
								Result result = (Result)response.body();
								// The button is hidden on every response that reaches onSuccess,
								// whether the server accepted or refused, so the user cannot apply
								// twice from this screen.
								applyInGroup.setVisibility(View.INVISIBLE);
								if (result.isSuccess()) { //成功
									ToastUtil.showToast(GroupDetailActivity.this, "您已申请成功，请等待群管理员审核");
								} else { //失败
									ToastUtil.showToast(GroupDetailActivity.this, result.msg);
								}
							}
						});
	}

    //获取申请理由并弹出选择框
	private void showReasonPicker() {
		// Fetches the selectable reasons first. The dialog appears only if this call succeeds, so
		// a failure shows no picker.
		OkGo.<Result<List<ReasonBean>>>post(unnamed.ServerConfig.apiUrl("group/user/transform/apply/reason"))
						.params("token", spUtil.getToken())
						.execute(new MCallBack<Result<List<ReasonBean>>>(this, false) {
							@Override
							public void onSuccess(Response<Result<List<ReasonBean>>> response) {
								Result result = response.body();
								if (result.isSuccess()) {
									ReasonDialog dialog = new ReasonDialog(GroupDetailActivity.this);
									dialog.setReasons((List) result.data);
									dialog.setReasonCallback(new ReasonDialog.ReasonCallback() {
										@Override
										public void onReasonSelected(ReasonBean selectedReason) {
											// Only the reason's name is sent to the server, not
											// the whole bean.
											submitApply(selectedReason.getName());
										}
									});
									dialog.show();
								}
							}
						});
	}
}
