/*
 * Lets the user choose how others may add them as a friend: they pick one rule from the
 * permissions string array, plus a slider value or a question and answer for some rules, and save
 * it to the server. loadData fires two independent requests, one that reads the current rule and
 * checks its row, and one that fills the question spinner. Row position and permissionType stay in
 * step as permissionType = position + 1, and showOptionPanel shows the slider for row 2 and the
 * question panel for rows 3 and 4. The title's right button validates the choice, builds a
 * RuleRequest as JSON and posts it; success closes the screen.
 */
package krt.wid.tour_gz.activity.friends;

import android.animation.Animator;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appolica.flubber.Flubber;
import com.appolica.flubber.listener.SimpleAnimatorListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.tour_gz.contact.view.CircleSeekBar;
import krt.wid.util.MTitle;

import android.support.v7.app.AlertDialog;
import unnamed.CommonInputDialog;
import unnamed.JsonUtils;
import unnamed.GroupMemberBean;
import unnamed.MapDataBean;
import com.blankj.utilcode.util.SPUtils;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.ToggleItem;
import android.support.annotation.Nullable;
public class PermissionSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.answer)
    TextView answer;
    List<ToggleItem> rules = new ArrayList<>();
    RuleAdapter ruleAdapter;

    CircleSeekBar seekBar;
    @BindView(R.id.question_layout)
    LinearLayout question_layout;
    AppCompatSpinner questionSpinner;
    AlertDialog helper;

    private UserInfo userInfo;
    private String answerText = "";
    /**
     * Stays -1 until the server rule or a spinner selection sets it, and is sent only with types 4
     * and 5.
     */
    private int questionId = -1;
    private String placeholder = "";
    /**
     * A 1-based rule type whose default of 2 applies until getFriendRule answers; list rows map to
     * it as position + 1.
     */
    private int permissionType = 2;
    RecyclerView recyclerView;
    private List<GroupMemberBean> questionList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_permission;
    }


    @Override
    public void initView() {
        SPUtils.getInstance().remove("userinfo");
        userInfo = spUtil.getUserInfo();
        // The answer view's tag is a flag: 0 means no answer has been entered yet, and 1 is set
        // when the input dialog confirms. Saving a question rule requires 1.
        answer.setTag(0);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        seekBar = (CircleSeekBar) findViewById(R.id.seekbar);
        questionSpinner = (AppCompatSpinner) findViewById(R.id.spinner);
        // Created empty; its rows arrive from buildRuleItems once the current rule has loaded.
        ruleAdapter = new RuleAdapter(null);
        ruleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 3 gives permissionType 4, a question rule. The answer
                // flag and label are reset, so a fresh answer must be entered before saving.
                permissionType = position + 1;
                if (position == 3 || position == 4) {
                    answer.setTag(0);
                    answer.setText("设置答案");
                }
                // Every row is unchecked and redrawn before the tapped row is checked, so exactly
                // one row shows its mark.
                for (ToggleItem toggleItem : ruleAdapter.getData()) {
                    toggleItem.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                ruleAdapter.getData().get(position).setChecked(true);
                adapter.notifyItemChanged(position);
                showOptionPanel(position);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(PermissionSettingActivity.this));
        recyclerView.setAdapter(ruleAdapter);


        questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner rows follow questionList order, so the position indexes straight into
                // it; the chosen group id is the question sent with rules 4 and 5.
                questionId = questionList.get(position).getGroupId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        title.setOnRightClickListener(new MTitle.OnRightClickListener() {
            @Override
            public void onRightClick() {

                // Question-based rules can only be saved once an answer has been entered
                if (permissionType == 4 || permissionType == 5) {
                    if ((int) answer.getTag() == 0) {
                        ToastUtil.showToast(PermissionSettingActivity.this, "请设置问题与答案");
                        return;
                    }
                }
                // Only the fields that belong to the chosen type carry values; the others are set
                // to empty or 0, so no slider value or answer left from an earlier choice is sent.
                // Example: type 3 sends the seekbar's current progress with an empty answer and
                // questionId 0.
                RuleRequest request = new RuleRequest();
                request.setCode("krt007");
                request.setPermissionType(permissionType);

                switch (permissionType) {
                    case 1:
                    case 2:
                        request.setAnswer("");
                        request.setSliderValue(0);
                        request.setQuestionId(0);
                        break;
                    case 3:
                        request.setQuestionId(0);
                        request.setAnswer("");
                        request.setSliderValue(seekBar.getCurProcess());
                        break;
                    case 4:
                    case 5:
                        request.setAnswer(answer.getText().toString());
                        request.setSliderValue(0);
                        request.setQuestionId(questionId);
                        break;
                }

                submitRule(JsonUtils.toJson(request));

            }
        });
    }

    /**
     * Posts the serialized rule as the JSON body with the token header. On success it toasts and
     * finishes the activity; otherwise it shows the server message and stays open so the user can
     * retry.
     */
    private void submitRule(String json) {
        OkGo.<Result<Object>>post(ServerConfig.friendUrl("setFriendRule"))
                .upJson(json)
                .headers("token", userInfo.getToken())
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            ToastUtil.showToast(PermissionSettingActivity.this, "设置成功");
                            PermissionSettingActivity.this.finish();
                        } else {
                            ToastUtil.showToast(PermissionSettingActivity.this, result.msg);
                        }
                    }
                });
    }

    /**
     * Builds one row per entry of the permissions array and checks the row at index permissionType
     * - 1; for example, type 3 checks the third row. A type outside the array's range leaves every
     * row unchecked, and setNewData replaces any earlier rows.
     */
    private void buildRuleItems() {
        List<ToggleItem> tmp = new ArrayList<>();
        for (int i = 0; i < getResources().getStringArray(R.array.permissions).length; i++) {
            ToggleItem toggleItem = new ToggleItem();
            if (i == permissionType - 1) {
                toggleItem.setChecked(true);
            }
            toggleItem.setTitle(getResources().getStringArray(R.array.permissions)[i]);
            tmp.add(toggleItem);
        }
        ruleAdapter.setNewData(tmp);
    }

    @Override
    public void loadData() {
        OkGo.<Result<MapDataBean>>post(ServerConfig.friendUrl("getFriendRule"))
                .headers("token", userInfo.getToken())
                .params("krtNo", userInfo.getUserVo().getKrtNo() + "")
                .execute(new MCallBack<Result<MapDataBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<MapDataBean>> response) {
                        Result<MapDataBean> result = response.body();
                        if (result.isSuccess()) {
                            // The rule type arrives in the height field. Only types 4 and 5 carry
                            // an answer and a question id, and the id is stored so the
                            // question-list callback can preselect its spinner entry.
                            if (result.data.getHeight() == 4 || result.data.getHeight() == 5) {
                                answerText = result.data.getRule().getAnswer();
                                questionId = result.data.getRule().getQuestionId();
                            }
                            permissionType = result.data.getHeight();
                            buildRuleItems();
                            // The row index is the type minus one, matching the mapping used by
                            // the tap handler.
                            showOptionPanel(result.data.getHeight() - 1);
                        } else {
                            ToastUtil.showToast(PermissionSettingActivity.this, result.msg);
                        }
                    }
                });

        // This request runs alongside getFriendRule, and the two replies can arrive in either
        // order. The preselection below happens only if the rule reply has already set
        // permissionType to 4 or 5 and stored questionId.
        OkGo.<Result<List<GroupMemberBean>>>get(ServerConfig.friendUrl("getQuestionList"))
                .headers("token", userInfo.getToken())
                .execute(new MCallBack<Result<List<GroupMemberBean>>>(this) {
                    @Override
                    public void onSuccess(Response<Result<List<GroupMemberBean>>> response) {
                        Result<List<GroupMemberBean>> result = response.body();
                        if (result.isSuccess()) {
                            questionList = result.data;
                            questionSpinner.setAdapter(new QuestionAdapter(questionList));
                            if (permissionType == 4 || permissionType == 5) {
                                // Selects the first entry whose group id matches the saved
                                // question and returns; if none matches, the spinner keeps its
                                // default selection.
                                for (int i = 0; i < questionList.size(); i++) {
                                    if (questionList.get(i).getGroupId() == questionId) {
                                        questionSpinner.setSelection(i);
                                        return;
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast(PermissionSettingActivity.this, result.msg);
                        }

                    }
                });
    }

    /**
     * position is a 0-based row: 2 shows the slider, and 3 or 4 show the question panel. The
     * trailing checks hide whichever panel does not belong to the row, so any other position hides
     * both.
     */
    private void showOptionPanel(int position) {
        switch (position) {
            case 2:
                if (seekBar.getVisibility() == View.GONE) {
                    // The GONE check stops the zoom-in from replaying when the slider is already
                    // shown. The seekbar becomes visible when the animation starts rather than
                    // before it.
                    Flubber.with().animation(Flubber.AnimationPreset.ZOOM_IN)
                            .duration(300)
                            .listener(SimpleAnimatorListener.forStart(new SimpleAnimatorListener.OnAnimationStartListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                    seekBar.setVisibility(View.VISIBLE);
                                }
                            })).createFor(seekBar).start();
                }
                break;
            case 3:
            case 4:
                question_layout.setVisibility(View.VISIBLE);
                break;
        }

        if (position != 2) {
            hideSeekBar();
        }

        if (position != 3 && position != 4) {
            question_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Animates only a visible seekbar and sets it GONE when the zoom-out ends, so it stays on
     * screen while the animation runs.
     */
    private void hideSeekBar() {
        if (seekBar.getVisibility() == View.VISIBLE) {
            Flubber.with().animation(Flubber.AnimationPreset.ZOOM_OUT)
                    .duration(300)
                    .listener(SimpleAnimatorListener.forEnd(new SimpleAnimatorListener.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            seekBar.setVisibility(View.GONE);
                        }
                    })).createFor(seekBar).start();
        }
    }

    /**
     * Confirming the dialog shows the typed text on the answer view and sets its tag to 1, which
     * the save check requires for rules 4 and 5.
     */
    @OnClick(R.id.answer)
    public void answer(View view) {
        new CommonInputDialog(this, new CommonInputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                answer.setText(text);
                answer.setTag(1);
            }
        }).show();
    }

    @Override
    protected void onClick(View v) {

    }


    /**
     * Spinner adapter over questionList; each row inflates item_question and shows the entry's
     * getJoinTime text in its name view.
     */
    class QuestionAdapter extends BaseAdapter {

        private List<GroupMemberBean> questions;

        public QuestionAdapter(List<GroupMemberBean> setQuestionBeans) {
            this.questions = setQuestionBeans;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, null, false);
            TextView textView = (TextView) view.findViewById(R.id.name);
            textView.setText(questions.get(position).getJoinTime());
            return view;
        }
    }

    /**
     * Each row shows the rule title, and the img view is visible only for the checked item,
     * because setGone(id, visible) hides the view when visible is false.
     */
    class RuleAdapter extends BaseQuickAdapter<ToggleItem, BaseViewHolder> {

        public RuleAdapter(@Nullable List<ToggleItem> data) {
            super(R.layout.item_permission, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, ToggleItem item) {
            bindRule(helper, item);
        }

        protected void bindRule(BaseViewHolder viewHolder, ToggleItem item) {
            viewHolder.setText(R.id.name, item.getTitle())
                    .setGone(R.id.img, item.isChecked());
        }
    }

    /**
     * Request body for setFriendRule, serialized with JsonUtils so that the field names become the
     * JSON keys; the save handler fills in only the fields its chosen type uses.
     */
    class RuleRequest {
        private String answer;
        private int sliderValue;
        private int questionId;
        private int permissionType;
        private String code;

        private RuleRequest() {
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getSliderValue() {
            return sliderValue;
        }

        public void setSliderValue(int sliderValue) {
            this.sliderValue = sliderValue;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getPermissionType() {
            return permissionType;
        }

        public void setPermissionType(int permissionType) {
            this.permissionType = permissionType;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
