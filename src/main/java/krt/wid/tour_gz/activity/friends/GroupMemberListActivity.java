/*
 * Shows a group's members in an indexable list, with members of type "1", "2" or "3" in a separate
 * header section above everyone else. What a tap does depends on enterType: 0 opens the member
 * detail screen, 1 lets the caller tick members to remove, and 2 picks a member to mention and
 * closes. initView reads the extras, builds the list adapter and calls loadMembers, which fetches
 * members through GroupController and splits them into the two lists. Each reload first removes
 * the old header adapter and clears both adapters; a local broadcast, clearing the search box, or
 * the keyboard search action all trigger one. Removal gathers ticked members from both adapters
 * and sends them to GroupManager; on success it broadcasts a reload and finishes.
 */
package krt.wid.tour_gz.activity.friends;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;
import krt.wid.util.MTitle;

import me.yokeyword.indexablerv.IndexableLayout;

import unnamed.GroupController;
import unnamed.GroupManager;
import unnamed.GroupMemberAdapter;
import unnamed.GroupMemberSectionAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import unnamed.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 类描述：群成员列表展示、添加、删除
 */

public class GroupMemberListActivity extends BaseActivity {

    /**
     * These fields are filled by GroupMemberListActivity_ViewBinding from the bindLayout layout.
     * They stay package-private so that class can assign them.
     */
    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_frame)
    FrameLayout searchFrame;
    @BindView(R.id.index)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.allMember)
    TextView allMember;
    /**
     * Read from the "enterType" extra. 0 browses or adds, 1 selects members to remove, and 2 picks
     * a member to mention. It is 0 when the extra is absent.
     */
    private int enterType = 0;
    private GroupController memberModel;
    private GroupMemberAdapter adapter;
    private String groupId;
    private List<GroupMemberDataBean> normalMembers = new ArrayList<>();
    private List<GroupMemberDataBean> managerMembers = new ArrayList<>();
    private GroupMemberSectionAdapter managerAdapter;
    /**
     * The caller's own type in the group, from the "userType" extra. It stays -1 when the extra is
     * missing. In that case setupTitle adds no right action and initView leaves allMember at its
     * layout visibility.
     */
    private int userType = -1;
    private BroadcastReceiver updateReceiver;
    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed. This flag lets
     * filterMembers skip that first emission rather than reload right after initView's own load.
     */
    private boolean firstSearch = true;
    private Disposable searchDisposable;


    @Override
    public int bindLayout() {
        return R.layout.activity_add_group;
    }

    @Override
    public void initView() {
        memberModel = new GroupController(this);
        userType = getIntent().getIntExtra("userType", userType);
        groupId = getIntent().getStringExtra("groupId");
        enterType = getIntent().getIntExtra("enterType", 0);
        title.setCenterText("群成员", 16, ContextCompat.getColor(this, R.color.color_101010));
        setupTitle();
        // 群成员列表
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // The boolean is true only in removal mode (enterType 1). The header section adapter gets
        // the same flag.
        adapter = new GroupMemberAdapter(this, enterType == 1);
        mIndexableLayout.setAdapter(adapter);
        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        // 获取群成员列表
        loadMembers(0, "");
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.updategroupmemeberdetail");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // loadMembers creates a new section adapter every time it finds managers, so the
                // old one is handed to removeHeaderAdapter and emptied before reloading.
                if (managerAdapter != null) {
                    mIndexableLayout.removeHeaderAdapter(managerAdapter);
                    managerAdapter.getMembers().clear();
                }
                adapter.getItems().clear();
                loadMembers(0, "");
            }
        };
        // Registered with LocalBroadcastManager, so only in-process broadcasts arrive; this screen
        // sends one after a removal. onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);

        adapter.setListener(new GroupMemberAdapter.GroupMemberSelectListener() {
            @Override
            public void onMemberClick(GroupMemberDataBean member) {
                // 跳转到群成员详情页面
                if (enterType == 0) {
                    startActivity(new Intent(GroupMemberListActivity.this, GroupMemberDetailActivity.class)
                            .putExtra("groupId", groupId)
                            .putExtra("krtNo", member.getUserId()));
                }else if (enterType == 2){
                    // In picker mode the chosen member is handed to the mention manager and the
                    // screen closes at once.
                    mentionMember(member.getUserId(), member.getNickname(), member.getProfilePicture().toString());
                    finish();
                }
            }
        });
        // 群成员搜索
        setupSearch();
        // Only callers of type 1, 2 or 3 get allMember's visibility set: visible in picker mode,
        // gone otherwise. Other callers keep whatever the layout declares.
        if (userType == 1 || userType == 2 || userType == 3 ) {
            if (enterType == 2) {
                // 显示全体成员选项
                allMember.setVisibility(View.VISIBLE);
            }else {
                allMember.setVisibility(View.GONE);
            }
        }

        allMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // @全体成员
                mentionMember("-1","全体成员","");
                finish();
            }
        });
    }

    /**
     * Both lists are cleared before the asynchronous fetch, and the callback rebuilds them.
     * Callers clear the adapters and detach the header themselves before calling.
     */
    private void loadMembers(int searchType, String name) {
        normalMembers.clear();
        managerMembers.clear();
        // groupId must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException before any request is made.
        memberModel.fetchMembers(Integer.valueOf(groupId), searchType, name, new GroupController.Callback<List<GroupMemberDataBean>>() {
            @Override
            public void onResult(List<GroupMemberDataBean> members) {
                if (!members.isEmpty()) {
                    /* 获取群成员列表，分类展示
                    * 群主、管理员归为一类 managerMembers
                    * 普通群成员归为一类 normalMembers
                    * 顶部展示群主、管理员，@成员时不能选择本人
                    * */
                    for (GroupMemberDataBean member : members) {
                        // Members of types "1", "2" and "3" are candidates for the header,
                        // filtered by enterType; all others go to normalMembers in every mode. For
                        // example, in removal mode a type 2 caller sees only type "3" members in
                        // the header, and a type 3 caller sees none.
                        if (member.getUserType().equals("1")
                                || member.getUserType().equals("2")
                                || member.getUserType().equals("3")) {
                            if (enterType == 0) {
                                // 添加/修改群成员 展示所有
                                managerMembers.add(member);
                            } else if (enterType == 1) {
                                // 删除群成员
                                // 群主可删除除群主外的成员
                                if (userType == 1) {
                                    if (!member.getUserType().equals("1")) {
                                        // 过滤掉群主
                                        managerMembers.add(member);
                                    }
                                } else if (userType == 2) {
                                    // 管理员只能删除 userType 为 3 的成员
                                    if (member.getUserType().equals("3")) {
                                        managerMembers.add(member);
                                    }
                                }
                            } else if (enterType == 2){
                                // 选择@成员时排除本人
                                if (Integer.valueOf(member.getUserId()) != spUtil.getUserInfo().getUserVo().getKrtNo()){
                                    managerMembers.add(member);
                                }
                            }
                            // The sort runs once for every header-type member, so the list is
                            // ordered by type by the time the loop ends.
                            sortMembers(managerMembers);
                        } else {
                            normalMembers.add(member);
                        }
                    }
                    // normalMembers is set even when it is empty, for example when every fetched
                    // member is of header type.
                    adapter.setDatas(normalMembers);
                    // A new section adapter is built on each load that finds at least one header
                    // member. Otherwise no header is attached for this load.
                    if (managerMembers.size() > 0) {
                        // 展示管理员与群主
                        managerAdapter = new GroupMemberSectionAdapter(GroupMemberListActivity.this, "", "群主、管理员", managerMembers, enterType == 1);
                        mIndexableLayout.addHeaderAdapter(managerAdapter);
                        // The caller's userType is passed straight through as the selected index.
                        managerAdapter.setSelectedIndex(userType);
                        managerAdapter.setListener(new GroupMemberAdapter.GroupMemberSelectListener() {
                            @Override
                            public void onMemberClick(GroupMemberDataBean bean) {
                                if (enterType == 0) {
                                    startActivity(new Intent(GroupMemberListActivity.this, GroupMemberDetailActivity.class)
                                            .putExtra("groupId", groupId)
                                            .putExtra("krtNo", bean.getUserId()));
                                }else if (enterType == 2){
                                    mentionMember(bean.getUserId(), bean.getNickname(), bean.getProfilePicture().toString());
                                    finish();
                                }
                            }
                        });
                    }
                }else {
                    // 搜索不到人就把列表置空
                    if (managerAdapter != null) {
                        // Only detaches the header. managerAdapter keeps its reference and its
                        // members list.
                        mIndexableLayout.removeHeaderAdapter(managerAdapter);
                    }
                    adapter.getItems().clear();
                    adapter.setDatas(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 根据身份状态进行排序
     * @param list
     */
    public static void sortMembers(List<GroupMemberDataBean> list) {
        /** 排序（升序） */
        Collections.sort(list, new Comparator<GroupMemberDataBean>() {
            @Override
            public int compare(GroupMemberDataBean o, GroupMemberDataBean t1) {
                // Sorts by numeric userType, ascending. For example, types [3,1,2] become [1,2,3].
                // Types must be integer strings. Equal types compare as 0, so the stable sort keeps
                // their server order.
                return Integer.valueOf(o.getUserType()).compareTo(Integer.valueOf(t1.getUserType()));
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onClick(View view) {}

    /**
     * The right action is only set up for caller types 1, 2 and 3. Its label is "添加" in mode 0,
     * "完成" in mode 1, and empty in mode 2.
     */
    private void setupTitle() {
        if (userType == 1 || userType == 2 || userType == 3) {
            String rightText = "";
            if (enterType == 0) rightText = "添加";
            else if (enterType == 1) rightText = "完成";
            title.setRightText(rightText, 13, ContextCompat.getColor(this, R.color.color_101010));
            title.setOnRightClickListener(new MTitle.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    if (enterType == 0) {
                        startActivity(new Intent(GroupMemberListActivity.this, AddGroupMemberActivity.class)
                                .putExtra("groupId", groupId)
                                .putExtra("groupName",getIntent().getStringExtra("groupName")));
                    }else if (enterType == 1) {
                        // An empty selection shows a toast and stops before any dialog appears.
                        if (getSelectedMembers().size() == 0) {
                            // 未选择要删除的成员
                            ToastUtil.showToast(GroupMemberListActivity.this, "您暂未选择人员");
                            return;
                        }
                        //删除群成员时 弹出确认对话框
                        new AlertDialog.Builder(GroupMemberListActivity.this).setTitle("提示").setMessage("您确定移除选中人员?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The selection is gathered again at confirm time, from
                                        // both the normal list and the header section.
                                        GroupManager.getInstance(GroupMemberListActivity.this).quitGroup(groupId, getSelectedMembers(),
                                                1, new GroupManager.ResultCallback<Boolean>() {
                                                    @Override
                                                    public void onResult(Boolean isSucc) {
                                                        // On failure nothing happens here; the dialog was
                                                        // already dismissed and the screen stays open.
                                                        if (isSucc) {
                                                            // 服务器返回删除成功
                                                            removeMembers(getSelectedMembers());
                                                            // 刷新数据
                                                            LocalBroadcastManager.getInstance(GroupMemberListActivity.this).
                                                                    sendBroadcast(new Intent("action.updategroupmemeberdetail"));
                                                            finish();
                                                        }
                                                    }
                                                });
                                        // Dismisses right after starting the request, without
                                        // waiting for the result.
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    public List<GroupMemberDataBean> getSelectedMembers() {
        List<GroupMemberDataBean> selectedMembers = new ArrayList<>();
        for (GroupMemberDataBean member : adapter.getItems()) {
            if (member.isSelect()) selectedMembers.add(member);
        }
        if (managerAdapter != null) {
            for (GroupMemberDataBean member : managerAdapter.getMembers()) {
                if (member.isSelect()) selectedMembers.add(member);
            }
        }
        return selectedMembers;
    }
    /**
     * 处理已移除的成员
     * @param removeMembers
     */
    private void removeMembers(List<GroupMemberDataBean> removeMembers) {
        // The removed members and the numeric group id are handed to
        // GroupController.saveMemberList. groupId must parse as an integer here too.
        memberModel.saveMemberList(removeMembers, Integer.valueOf(groupId));
    }

    private void setupSearch() {
        // Text changes are debounced by 300 ms and delivered on the main thread. Only an empty box
        // triggers a reload; a non-empty query waits for the keyboard search action.
        searchDisposable = RxTextView.textChanges(searchEdit)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence s) throws Exception {
                        filterMembers(s);
                    }

                    public void filterMembers(CharSequence query) throws Exception {
                        // Every emission after the first counts. Clearing the box detaches the
                        // header, empties both adapters and reloads the full list.
                        if (!firstSearch) {
                            if (TextUtils.isEmpty(query)) {
                                if (managerAdapter != null) {
                                    mIndexableLayout.removeHeaderAdapter(managerAdapter);
                                    managerAdapter.getMembers().clear();
                                }
                                if (adapter != null && adapter.getItems().size()>0) {
                                    adapter.getItems().clear();
                                }
                                loadMembers(0,"");
                            }
                        }
                        firstSearch = false;
                    }
                });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key event
                // also triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String query = searchEdit.getText().toString().trim();
                    if (managerAdapter != null) {
                        mIndexableLayout.removeHeaderAdapter(managerAdapter);
                        managerAdapter.getMembers().clear();
                    }
                    adapter.getItems().clear();
                    // The trimmed query is searched with searchType 1, even when it is empty.
                    loadMembers(1, query);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and disposes the search subscription so neither fires after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    /**
     * Wraps the id, name and parsed picture URL in a Rong UserInfo and passes it to
     * RongMentionManager.
     */
    private void mentionMember(String userId,String userName,String url) {
        //设置@上某人
        UserInfo userInfo=new UserInfo(userId, userName, Uri.parse(url));
        RongMentionManager.getInstance().mentionMember(userInfo);
    }
}
