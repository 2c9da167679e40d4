/*
 * Shows a paged, pull-to-refresh feed of moments from the moments API, and lets a logged-in user
 * like, comment on, reply to, delete and play video from items. requestList is the one fetch path.
 * onRefresh resets the lastId cursor to 0 and asks for "down", while onLoadMoreRequested keeps the
 * cursor and asks for "up". The success handler then replaces or appends the data and moves lastId
 * forward. Likes and comments change the adapter's in-memory data first and then send a request
 * whose reply is not read. A local "action.talk" broadcast and sticky IndexedValue events with
 * index 22 both trigger a refresh.
 */
package krt.wid.tour_gz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.TbsVideo;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.MsgQueueActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.talk.TalkActivity;
import krt.wid.tour_gz.adapter.TalkAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.TalkBean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.IndexedValue;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import org.greenrobot.eventbus.Subscribe;
import android.support.v7.app.AlertDialog;

/**
 * Acts as its own refresh, load-more and comment-click listener, so all three adapter callbacks
 * arrive at methods of this fragment.
 */
public class TalkFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TalkAdapter.OnCommentClickListener {
    private TalkAdapter adapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.input_linear)
    LinearLayout input_linear;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.left)
    RelativeLayout left;
    @BindView(R.id.count)
    TextView unReaderCount;
    @BindView(R.id.msg_layout)
    FrameLayout msgLayout;
    @BindView(R.id.rightImg)
    TextView rightImg;
    /**
     * krtNo is sent with every list request, as an empty string when null. initView hands it and
     * viewType to the adapter once, so the adapter only sees them if they are set before the view
     * is built.
     */
    private String krtNo, keyword;
    /**
     * Paging cursor. 0 means the next response is a first page. After a full page it holds the id
     * of that page's tenth item.
     */
    private int lastId = 0;
    /**
     * Set true after the first successful list response. From then on loadData no longer starts
     * its own request.
     */
    private boolean loaded = false;
    /**
     * Adapter index that complete() appends the new comment to. It is set by the comment button or
     * by onCommentClick.
     */
    private int commentPosition = 0;
    /**
     * Like list of the tapped item. It is changed in place, so notifyItemChanged redraws from the
     * same list.
     */
    private List<TalkBean.LikeVosBean> likeVos;
    /**
     * Draft comment built by startComment or onCommentClick. complete() fills in the text, sends
     * it and appends it to the list.
     */
    private TalkBean.CommentVosBean ReplyBean;
    /**
     * Both header buttons send a logged-out user to login. Otherwise rightImg opens the post
     * editor and left opens the message list.
     */
    @OnClick({R.id.rightImg, R.id.left})
    void rightClick(View view) {
        switch (view.getId()) {
            case R.id.rightImg:
                if (spUtil.isLogin())
                    mContext.startActivity(new Intent(mContext, TalkActivity.class));
                else
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.left:
                if (spUtil.isLogin())
                    startActivity(new Intent(mContext, MsgQueueActivity.class));
                else
                    startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }
    }

    /**
     * Sticky, so an event posted before this subscriber registered is still delivered. It runs on
     * the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(IndexedValue iEvent) {
        if (iEvent.index == 22) {
            if (spUtil.isLogin()) {
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                if (!spUtil.hasUnread())
                    msgLayout.setVisibility(View.INVISIBLE);
                else {
                    msgLayout.setVisibility(View.VISIBLE);
                    unReaderCount.setText(spUtil.getUnreadCount() + "");
                }
            }
            // Refreshes even when the user is logged out; only the badge update needs a login.
            onRefresh();
        }
    }

    /*刷新广播*/
    private BroadcastReceiver refreshReceiver;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_talk;
    }


    /**
     * Kept so loadData can look up the status bar view, which has no bound field.
     */
    private View rootView;
    @Override
    protected void initView(View view) {
        rootView = view;
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Starts with null data; the first successful requestList fills it through setNewData.
        adapter = new TalkAdapter(null, krtNo, viewType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // While the comment input is open, a touch on the list closes it and consumes the touch,
        // so that touch does not scroll or click the list.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (input_linear.getVisibility() == View.VISIBLE) {
                    showCommentInput(View.GONE, "");
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnCommentClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.dz_img:
                        // Taps within 700 ms of the last accepted like tap are dropped. For
                        // example, a second tap 500 ms later is ignored, and lastLikeClickTime is
                        // only updated by accepted taps.
                        if (System.currentTimeMillis() - lastLikeClickTime < 700) {
                            return;
                        }
                        lastLikeClickTime = System.currentTimeMillis();
                        likeVos = TalkFragment.this.adapter.getData().get(position).getLikeVos();
                        // A selected icon means the current user already liked the item. Their
                        // entries are removed by krtNo, the row is redrawn, and then deleteLike is
                        // sent.
                        if (view.isSelected()) {
                            for (int i = 0; i < likeVos.size(); i++) {
                                if (spUtil.getUserInfo().getUserVo().getKrtNo() == likeVos.get(i).getKrtNo()) {
                                    likeVos.remove(i);
                                }
                            }
                            view.setSelected(false);
                            TalkFragment.this.adapter.notifyItemChanged(position);
                            cancelLike(String.valueOf(TalkFragment.this.adapter.getData().get(position).getId()));
                        } else {
                            // Builds a like entry from the stored user info and appends it. The
                            // row is redrawn before insertLike is sent, so the icon changes at
                            // once.
                            TalkBean.LikeVosBean likeVosBean = new TalkBean.LikeVosBean();
                            likeVosBean.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
                            likeVosBean.setPhone(spUtil.getUserInfo().getUserVo().getPhone());
                            likeVosBean.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
                            likeVosBean.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
                            likeVos.add(likeVosBean);
                            view.setSelected(true);
                            TalkFragment.this.adapter.notifyItemChanged(position);
                            addLike(String.valueOf(TalkFragment.this.adapter.getData().get(position).getId()));
                        }
                        break;
                    case R.id.comment:

                        // The position is stored so complete() knows which item receives the new
                        // comment.
                        if (spUtil.isLogin()) {
                            commentPosition = position;
                            startComment(TalkFragment.this.adapter.getData().get(position));
                        } else
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        break;
                    case R.id.delete:
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定删除嘛？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The id is read before remove(), because removing shifts
                                        // the items after it. On success "action.talk" is
                                        // broadcast, which refreshes this list through
                                        // refreshReceiver.
                                        final int id = TalkFragment.this.adapter.getData().get(position).getId();
                                        TalkFragment.this.adapter.remove(position);
                                        OkGo.<Result<Object>>get(ServerConfig.momentsUrl("deleteMoments"))
                                                .params("token", spUtil.getToken())
                                                .params("id", "" + id)
                                                .params("krtNo", "" + spUtil.getUserInfo().getUserVo().getKrtNo())
                                                .execute(new JsonCallback<Result<Object>>() {
                                                    @Override
                                                    public void onSuccess(Response<Result<Object>> response) {
                                                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.talk"));
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.thumb:
                        // Plays only if the TBS player is usable; otherwise the tap does nothing.
                        if (TbsVideo.canUseTbsPlayer(mContext)) {
                            TbsVideo.openVideo(mContext, TalkFragment.this.adapter.getData().get(position).getVideoUrl());
                        }
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        IntentFilter intentFilter = new IntentFilter("action.talk");
        // Registered through LocalBroadcastManager, so only broadcasts from inside the app reach
        // it. It is paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onRefresh();
            }
        }, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops refreshes against a destroyed view. initView registers a fresh
        // receiver when the view is built again.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshReceiver);
    }

    /**
     * 0 shows the message-list entry and its unread badge. Any other value hides both header
     * buttons and the status bar.
     */
    private int viewType = 0;


    /**
     * Each setter returns this, so calls can be chained when the fragment is created.
     */
    public TalkFragment setKrtNo(String krtNo) {
        this.krtNo = krtNo;
        return this;
    }

    public TalkFragment setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TalkFragment setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Sets up the header for viewType. It then issues the first request with a loading indicator,
     * but only until one load has succeeded.
     */
    @Override
    protected void loadData() {
        if (viewType == 0) {
            left.setVisibility(View.VISIBLE);
            if (!spUtil.hasUnread())
                msgLayout.setVisibility(View.INVISIBLE);
            else {
                msgLayout.setVisibility(View.VISIBLE);
                unReaderCount.setText(spUtil.getUnreadCount() + "");
            }
        } else if (viewType == 1){
            left.setVisibility(View.INVISIBLE);
            rightImg.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.statusbar).setVisibility(View.GONE);
        } else {
            left.setVisibility(View.INVISIBLE);
            rightImg.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.statusbar).setVisibility(View.GONE);
        }
        if (!loaded)
            requestList("down", true);
    }

    @Override
    public void onRefresh() {
        // Resetting lastId makes the success handler replace the data instead of appending it.
        // Load-more is turned off so it cannot fire during the refresh.
        lastId = 0;
        adapter.setEnableLoadMore(false);
        requestList("down", false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is turned back on when the request ends.
        mRefreshLayout.setEnabled(false);
        // Keeps the current lastId, so the server returns items after the last page shown.
        requestList("up", false);
    }

    private long lastLikeClickTime;

    /**
     * Fetches one page of up to 10 items starting from lastId. loading controls whether MCallBack
     * shows its progress UI.
     */
    private void requestList(final String direction, boolean loading) {
        OkGo.<Result<List<TalkBean>>>get(ServerConfig.momentsUrl("selectListForAPP"))
                .params("id", String.valueOf(lastId))
                .params("krtNo", krtNo == null ? "" : krtNo)
                .params("direction", direction)
                .params("type", 1)
                .params("pageSize", String.valueOf(10))
                .execute(new MCallBack<Result<List<TalkBean>>>(getActivity(), loading) {

                    @Override
                    public void onSuccess(Response<Result<List<TalkBean>>> response) {
                        Result<List<TalkBean>> info = response.body();
                        if (info.isSuccess()) {
                            loaded = true;
                            List<TalkBean> talkBeanList = info.data;
                            // lastId is read when the reply arrives. 0 takes the refresh or
                            // first-load path.
                            if (lastId == 0) {
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                                // An empty first page shows the empty view instead of loading new
                                // data.
                                if (talkBeanList.isEmpty()) {
                                    adapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, null));
                                } else {
                                    adapter.setNewData(talkBeanList);
                                    // Fewer than 10 items means the last page. For example, 7
                                    // items calls loadMoreEnd and leaves lastId at 0. With 10
                                    // items, lastId becomes the id at index 9 and load-more stays
                                    // on.
                                    if (talkBeanList.size() < 10) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.setEnableLoadMore(true);
                                        lastId = talkBeanList.get(9).getId();
                                    }
                                }
                            } else {
                                // Append path: ends the load-more footer, then adds the page under
                                // the existing items. The same size-10 rule decides whether more
                                // pages follow.
                                adapter.loadMoreComplete();
                                adapter.addData(talkBeanList);
                                if (talkBeanList.size() < 10) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.setEnableLoadMore(true);
                                    lastId = talkBeanList.get(9).getId();
                                }
                            }
                        } else {
                            // On a server-side failure the spinner stops and the load-more attempt
                            // is marked failed. The server's msg is then shown.
                            mRefreshLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreFail();
                            ToastUtil.showToast(mContext, info.msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and error, so swipe-to-refresh
                        // comes back even when the request fails.
                        mRefreshLayout.setEnabled(true);
                    }
                });
    }

    /**
     * 开始评论
     */
    public void startComment(final TalkBean bean) {
        // Opens an empty input. replyId 0 makes the draft a top-level comment on the moment rather
        // than a reply.
        showCommentInput(View.VISIBLE, "");
        TalkBean.CommentVosBean commentVosBean = new TalkBean.CommentVosBean();
        commentVosBean.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
        commentVosBean.setReplyId(0);
        commentVosBean.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
        commentVosBean.setMomentsId(bean.getId());
        commentVosBean.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
        ReplyBean = commentVosBean;
    }

    /**
     * 取消点赞
     */
    private void cancelLike(String id) {
        // Sent as GET with the user's krtNo and token. The empty onSuccess means the answer does
        // not change the list the caller already updated.
        OkGo.<Result<Object>>get(ServerConfig.momentsUrl("deleteLike"))
                .params("krtNo", String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()))
                .params("momentsId", id)
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                    }
                });
    }

    /**
     * 点赞
     */
    private void addLike(String id) {
        // Sent as POST. As with cancelLike, the local like entry was already added before this
        // call.
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertLike"))
                .params("krtNo", String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo()))
                .params("momentsId", id)
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                    }
                });
    }

    /**
     * 显示评论输入框
     */
    public void showCommentInput(int visibility, String name) {
        // name must not be null. A non-empty name sets a reply hint and keeps the typed text. An
        // empty name clears the text and sets the plain hint.
        if (!name.equals("")) {
            edittext.setHint("回复:" + name);
        } else {
            edittext.setText("");
            edittext.setHint("请输入评论内容");
        }
        input_linear.setVisibility(visibility);
        // VISIBLE focuses the field and shows the keyboard, and GONE hides it. INVISIBLE only
        // changes visibility.
        if (visibility == View.VISIBLE) {
            edittext.requestFocus();
            //打开软键盘
            InputMethodManager im = (InputMethodManager) edittext.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard whether or not it is already open.
            im.showSoftInput(edittext, 0);
        } else if (View.GONE == visibility) {
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the field's window token, which only works while the field is attached to a
            // window.
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }
    }

    @Override
    public void onCommentClick(TalkBean.CommentVosBean bean, int position) {
        if (!spUtil.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (bean.getKrtNo() == spUtil.getUserInfo().getUserVo().getKrtNo()) {
            showCommentInput(View.VISIBLE, "");
            TalkBean.CommentVosBean commentVosBean1 = new TalkBean.CommentVosBean();
            commentVosBean1.setReplyId(0);
            commentVosBean1.setMomentsId(bean.getMomentsId());
            commentVosBean1.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
            commentVosBean1.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
            commentVosBean1.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
            commentVosBean1.setMomentsId(bean.getMomentsId());
            commentPosition = position;
            ReplyBean = commentVosBean1;
        } else {
            showCommentInput(View.VISIBLE, bean.getNickname());
            TalkBean.CommentVosBean commentVosBean = new TalkBean.CommentVosBean();
            commentVosBean.setReplyId(bean.getId());
            commentVosBean.setMomentsId(bean.getMomentsId());
            commentVosBean.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
            commentVosBean.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
            commentVosBean.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
            commentPosition = position;
            ReplyBean = commentVosBean;
        }
    }

    /**
     * Blank text only shows a toast and leaves the input open. Otherwise the comment is sent and
     * shown at once, without waiting for the server.
     */
    @OnClick(R.id.complete)
    void complete() {
        if (TextUtils.isEmpty(edittext.getText().toString())) {
            Toast.makeText(mContext, "评论内容不能为空!", Toast.LENGTH_SHORT).show();
        } else {
            input_linear.setVisibility(View.GONE);
            // The text is stored on the draft first, so the same object both supplies the request
            // values and becomes the list entry.
            ReplyBean.setComment(edittext.getText().toString());
            insertComment(String.valueOf(ReplyBean.getKrtNo()),
                    String.valueOf(ReplyBean.getMomentsId()),
                    String.valueOf(ReplyBean.getReplyId()),
                    ReplyBean.getComment());

            // The draft object itself goes into the item's comment list. startComment and
            // onCommentClick build a new object each time, so later drafts do not change it.
            TalkFragment.this.adapter.getData().get(commentPosition).getCommentVos().add(ReplyBean);
            TalkFragment.this.adapter.notifyItemChanged(commentPosition);
            // The field is cleared after the text was read for both the request and the list
            // entry.
            edittext.setText("");
            ((BaseActivity) mContext).hideInput();
        }
    }

    /**
     * 发布或回复评论
     */
    private void insertComment(
            String krtNo,
            String momentsId,
            String replyId,
            String edittext) {
        // All values are sent as strings, including replyId, which is "0" for a top-level comment.
        // The reply is not read.
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertComment"))
                .params("krtNo", krtNo)
                .params("momentsId", momentsId)
                .params("replyId", replyId)
                .params("comment", edittext)
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                    }
                });
    }
}
