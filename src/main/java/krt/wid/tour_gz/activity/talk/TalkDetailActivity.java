/*
 * Shows one moment, fetched by id, as a one-item list and lets the user like it, comment on it,
 * reply to its comments, delete it or play its video. initView builds the adapter and wires its
 * child clicks, and loadData then fetches the moment and either fills the adapter or closes the
 * screen with result -2. Likes, new comments and deletion change the adapter's data and redraw at
 * once, then send the matching request. Only deletion acts on the reply, by broadcasting
 * "action.talk". Commenting takes two steps: prepareComment or onCommentClick stores a draft in
 * pendingComment and clickedPosition, and complete() later adds the text and posts it.
 */
package krt.wid.tour_gz.activity.talk;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.smtt.sdk.TbsVideo;

import java.util.Arrays;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.adapter.TalkAdapter;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.TalkBean;
import krt.wid.tour_gz.manager.TitleManager;

import android.support.v7.app.AlertDialog;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class TalkDetailActivity extends BaseActivity implements TalkAdapter.OnCommentClickListener {

    /**
     * Assigned by TalkDetailActivity_ViewBinding from R.id.recycler and set back to null by its
     * unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.edittext)
    EditText edittext;//评论输入框
    /**
     * Container of the comment input bar; showInputBar shows or hides it, and complete hides it
     * directly.
     */
    @BindView(R.id.input_linear)
    LinearLayout input_linear;

    /**
     * Moment id from the launching intent's "id" extra; loadData sends it to selectById and, when
     * the lookup fails, removes it from the stored push messages.
     */
    private String talkId = "";

    private TalkAdapter adapter;

    @Override
    public void initView() {

        talkId = getIntent().getStringExtra("id");

        new TitleManager(TalkDetailActivity.this).addText("消息详情");


        // Created with no data; loadData supplies the single moment once the request returns.
        adapter = new TalkAdapter(null, "", 2);

        // Taps on individual comments inside a row come back to onCommentClick.
        adapter.setOnCommentClickListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.dz_img:
                        // Like taps within 700 ms of the last accepted one are dropped, e.g. taps
                        // at 1000 ms and 1500 ms keep only the first; lastClickTime starts at 0,
                        // so the first tap passes.
                        if (System.currentTimeMillis() - lastClickTime < 700) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();

                        // The like list is edited and the row redrawn before the request is sent,
                        // so the screen does not wait for the server.
                        likeVos = adapter.getData().get(position).getLikeVos();

                        // The icon's selected state stands for "already liked": unselected adds an
                        // entry built from the stored user info, selected removes entries with the
                        // user's krtNo.
                        if (!view.isSelected()) {

                            TalkBean.LikeVosBean likeVo = new TalkBean.LikeVosBean();
                            likeVo.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
                            likeVo.setPhone(spUtil.getUserInfo().getUserVo().getPhone());
                            likeVo.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
                            likeVo.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
                            likeVos.add(likeVo);

                            view.setSelected(true);

                            adapter.notifyItemChanged(position);
                            insertLike(String.valueOf(adapter.getData().get(position).getId()));
                        } else {
                            for (int i = 0; i < likeVos.size(); i++) {
                                if (spUtil.getUserInfo().getUserVo().getKrtNo() == likeVos.get(i).getKrtNo()) {

                                    likeVos.remove(i);
                                }
                            }
                            view.setSelected(false);
                            adapter.notifyItemChanged(position);
                            deleteLike(String.valueOf(adapter.getData().get(position).getId()));
                        }

                        break;
                    case R.id.comment:
                        // Remembered so complete() knows which row receives the new comment.
                        clickedPosition = position;
                        prepareComment(adapter.getData().get(position));
                        break;
                    case R.id.delete:

                        new AlertDialog.Builder(TalkDetailActivity.this).setMessage("确定删除嘛？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // The dialog closes first, then the row is removed locally before
                                // the request; the id is read before remove because removal shifts
                                // later positions.
                                dialog.dismiss();

                                //删除操作
                                int momentsId = adapter.getData().get(position).getId();
                                adapter.remove(position);

                                // On success a local broadcast with action "action.talk" is sent
                                // for any registered receivers; nothing is done here when the
                                // request fails.
                                OkGo.<Result<Object>>get(ServerConfig.momentsUrl("deleteMoments")).params("token", spUtil.getToken()).params("id", "" + momentsId).params("krtNo", "" + spUtil.getUserInfo().getUserVo().getKrtNo()).execute(new JsonCallback<Result<Object>>() {
                                    @Override
                                    public void onSuccess(Response<Result<Object>> response) {
                                        //发送广播通知
                                        LocalBroadcastManager.getInstance(TalkDetailActivity.this).sendBroadcast(new Intent("action.talk"));
                                    }
                                });

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                        break;
                    case R.id.thumb:

                        //使用TBS播放器
                        if (TbsVideo.canUseTbsPlayer(TalkDetailActivity.this)) {
                            TbsVideo.openVideo(TalkDetailActivity.this, adapter.getData().get(position).getVideoUrl());
                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

        // selectById returns one moment, which Arrays.asList wraps into a one-element list for the
        // adapter.
        OkGo.<Result<TalkBean>>get(ServerConfig.momentsUrl("selectById")).params("id", talkId).execute(new MCallBack<Result<TalkBean>>(TalkDetailActivity.this) {
            @Override
            public void onSuccess(Response<Result<TalkBean>> response) {
                Result<TalkBean> result = response.body();

                if (result.isSuccess()) {
                    adapter.setNewData(Arrays.asList(result.data));

                } else {
                    // On a failed lookup the stored push message for this id is dropped and the
                    // screen closes, returning result code -2 to the caller.
                    ToastUtil.showToast(TalkDetailActivity.this, "消息不存在,请重试！");
                    spUtil.removePushMessage(talkId);
                    TalkDetailActivity.this.setResult(-2);
                    TalkDetailActivity.this.finish();
                }

            }
        });
    }

    /**
     * Posts a like for the current user's krtNo with the session token; the empty onSuccess means
     * the local change made before the call is never undone.
     */
    private void insertLike(String momentsId) {
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertLike")).params("krtNo", String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo())).params("momentsId", momentsId).params("token", spUtil.getToken()).execute(new JsonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Response<Result<Object>> response) {

            }
        });
    }


    /**
     * Sends the same three parameters as insertLike, but as a GET request.
     */
    private void deleteLike(String momentsId) {
        OkGo.<Result<Object>>get(ServerConfig.momentsUrl("deleteLike")).params("krtNo", String.valueOf(spUtil.getUserInfo().getUserVo().getKrtNo())).params("momentsId", momentsId).params("token", spUtil.getToken()).execute(new JsonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Response<Result<Object>> response) {

            }
        });
    }


    /**
     * Time in ms of the last accepted like tap; 0 until the first one.
     */
    private long lastClickTime;

    /**
     * Set by prepareComment or onCommentClick; complete() reads it, so one of them must run first.
     */
    private TalkBean.CommentVosBean pendingComment;//待处理的评论
    /**
     * Adapter position of the row that complete() appends the draft to.
     */
    private int clickedPosition;

    /**
     * Like list of the row whose like icon was tapped last.
     */
    private List<TalkBean.LikeVosBean> likeVos; //点赞内容

    /**
     * Opens an empty input bar and drafts a top-level comment (replyId 0) for the given moment
     * from the stored user profile; complete() adds the text later.
     */
    public void prepareComment(TalkBean talkBean) {
        showInputBar(View.VISIBLE, "");
        TalkBean.CommentVosBean commentVo = new TalkBean.CommentVosBean();


        commentVo.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
        commentVo.setReplyId(0);
        commentVo.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
        commentVo.setMomentsId(talkBean.getId());
        commentVo.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());

        pendingComment = commentVo;
    }

    /**
     * A non-empty name only sets a reply hint and keeps any typed text, while an empty name clears
     * the field and sets the plain prompt. VISIBLE also shows the keyboard, GONE hides it, and any
     * other status only changes visibility.
     */
    public void showInputBar(int status, String name) {

        if (!name.equals("")) {
            edittext.setHint("回复:" + name);

        } else {
            edittext.setText("");
            edittext.setHint("请输入评论内容");
        }

        input_linear.setVisibility(status);

        if (View.VISIBLE == status) {
            // Focus comes first so the keyboard that is shown attaches to this field.
            edittext.requestFocus();
            ((InputMethodManager) edittext.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(edittext, 0);

        } else if (View.GONE == status) {
            ((InputMethodManager) edittext.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        }


    }

    @Override
    protected void onClick(View v) {
    }

    @Override
    public int bindLayout() {
        // This layout must contain recycler, edittext, input_linear and complete, which the
        // binding class looks up as required views.
        return R.layout.activity_talk_detail;
    }


    /**
     * Called through the binding's debouncing listener. Empty text shows a toast and leaves the
     * bar open. Otherwise the draft gets the text, is posted and is appended to the clicked row's
     * comments before the reply arrives; then the field is cleared and hideInput is called.
     */
    @OnClick(R.id.complete)
    void complete() {

        if (TextUtils.isEmpty(edittext.getText().toString())) {
            Toast.makeText(TalkDetailActivity.this, "评论内容不能为空!", Toast.LENGTH_SHORT).show();

            return;
        } else { //提交评论内容
            input_linear.setVisibility(View.GONE);
            pendingComment.setComment(edittext.getText().toString());
            insertComment(String.valueOf(pendingComment.getKrtNo()), String.valueOf(pendingComment.getMomentsId()), String.valueOf(pendingComment.getReplyId()), pendingComment.getComment());

            adapter.getData().get(clickedPosition).getCommentVos().add(pendingComment);
            adapter.notifyItemChanged(clickedPosition);
            edittext.setText("");

            hideInput();
        }
    }

    private void insertComment(String krtNo, String momentsId, String replyId, String comment) {
        // Every value is sent as a string, e.g. replyId "0" for a top-level comment; the reply is
        // ignored.
        OkGo.<Result<Object>>post(ServerConfig.momentsUrl("insertComment")).params("krtNo", krtNo).params("momentsId", momentsId).params("replyId", replyId).params("comment", comment).params("token", spUtil.getToken()).execute(new JsonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Response<Result<Object>> response) {

            }
        });
    }


    /**
     * When not logged in, LoginActivity opens and no draft is made. Tapping one's own comment
     * (same krtNo) drafts a plain comment with replyId 0, and tapping someone else's drafts a
     * reply that carries that comment's id and shows its nickname in the hint.
     */
    @Override
    public void onCommentClick(TalkBean.CommentVosBean bean, int position) {

        if (!spUtil.isLogin()) {

            startActivity(new Intent(TalkDetailActivity.this, LoginActivity.class));

            return;
        } else {
            //点击自己的评论时按普通评论处理
            if (bean.getKrtNo() == spUtil.getUserInfo().getUserVo().getKrtNo()) {

                showInputBar(View.VISIBLE, "");
                TalkBean.CommentVosBean secondCommentVo = new TalkBean.CommentVosBean();
                secondCommentVo.setReplyId(0);
                secondCommentVo.setMomentsId(bean.getMomentsId());
                secondCommentVo.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
                secondCommentVo.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());
                secondCommentVo.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
                secondCommentVo.setMomentsId(bean.getMomentsId());

                // The row position passed in decides which row complete() updates.
                clickedPosition = position;
                pendingComment = secondCommentVo;

                return;
            }

            //回复他人的评论
            showInputBar(View.VISIBLE, bean.getNickname());
            TalkBean.CommentVosBean thirdCommentVo = new TalkBean.CommentVosBean();
            thirdCommentVo.setReplyId(bean.getId());
            thirdCommentVo.setMomentsId(bean.getMomentsId());
            thirdCommentVo.setNickname(spUtil.getUserInfo().getUserVo().getNickname());
            thirdCommentVo.setProfilePicture(spUtil.getUserInfo().getUserVo().getProfilePicture());
            thirdCommentVo.setKrtNo(spUtil.getUserInfo().getUserVo().getKrtNo());

            clickedPosition = position;
            pendingComment = thirdCommentVo;
        }
    }
}
