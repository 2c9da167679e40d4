/*
 * Screen for applying for emergency park entry with a card and viewing past applications. loadData
 * fetches the spot, the user's cards and the application log from queryViewSpotInfoAndCardList,
 * and fills spotMap, the card list, the history list and the spot name. Tapping a reason and a
 * card stores them in selectedReason and selectedCard. commit checks both before posting
 * insertEmergencyByQrcode with the spot id and MAC taken from spotMap. After a successful submit
 * it switches the radio group to the history tab and repeats the query to refresh only the log.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.SpotCardBean;

import unnamed.DensityUtil;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.CommonUtils;
import unnamed.ToastUtil;
import unnamed.UserSetting;

/**
 * Description: 应急入园
 */
public class EmergencyActivity extends BaseActivity {
    /**
     * Read from the launching Intent in initView. Either may be null there, so loadData sends an
     * empty string in that case.
     */
    String spotId = "", networkId = "";

    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.recycler)
    RecyclerView cardRecy;
    MyAdapter cardAdapter;
    @BindView(R.id.reason_recy)
    RecyclerView reasonRecy;
    ReasonAdapter reasonAdapter;
    /**
     * Holds one entry per string in R.array.reason. The isEnabled flag marks the single selected
     * reason.
     */
    List<UserSetting> reasons = new ArrayList<>();
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.history_recy)
    RecyclerView histroyRecy;
    /**
     * Spot from the last successful load. While it is still null, commit sends an empty id and an
     * empty MAC.
     */
    SpotCardBean.SpotMapBean spotMap;
    @BindView(R.id.group)
    RadioGroup radioGroup;
    @BindView(R.id.apply_layout)
    CardView apply_layout;
    SpotHistoryAdapter historyAdapter;
    @BindView(R.id.yzm)
    RadioButton yzm;
    /**
     * Empty means no reason has been chosen, and commit refuses to submit until one is tapped.
     */
    String selectedReason = "";
    /**
     * Null when no card is chosen. The card click handler keeps it equal to the one item whose
     * select flag is set.
     */
    SpotCardBean.CardlistBean selectedCard;

    @Override
    public int bindLayout() {
        return R.layout.activity_emergency;
    }

    @Override
    public void initView() {
        spotId = getIntent().getStringExtra("spotId");
        networkId = getIntent().getStringExtra("networkId");

        // Replaces the card's layout params, so RelativeLayout rules from the XML no longer apply
        // to it. It gets 15dp margins on each side and a top offset scaled from a design value of
        // 160.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = (int) DensityUtil.dpToPx(15.0F);
        layoutParams.rightMargin = (int) DensityUtil.dpToPx(15.0F);
        layoutParams.topMargin = CommonUtils.scaleDesignPx(160);
        cardView.setLayoutParams(layoutParams);

        for (String s : getResources().getStringArray(R.array.reason)) {
            UserSetting userSetting = new UserSetting();
            userSetting.setName(s);
            reasons.add(userSetting);
        }

        reasonAdapter = new ReasonAdapter(reasons);
        // The card and history lists start empty; loadData fills them through setNewData.
        cardAdapter = new MyAdapter(null);

        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-select toggle. Tapping the selected card clears the selection; tapping
                // another card clears every flag and then selects it. For example, with card 1
                // selected, tapping card 3 leaves only card 3 selected and selectedCard pointing
                // at it; tapping card 3 again leaves no card selected.
                if (cardAdapter.getData().get(position).isSelect()) {
                    cardAdapter.getData().get(position).setSelect(false);
                    selectedCard = null;
                } else {
                    for (SpotCardBean.CardlistBean data : cardAdapter.getData()) {
                        data.setSelect(false);
                    }
                    cardAdapter.getData().get(position).setSelect(true);
                    selectedCard = cardAdapter.getData().get(position);
                }
                // Refreshes the whole list because up to two rows changed.
                cardAdapter.notifyDataSetChanged();
            }
        });

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one reason may be enabled. Unlike cards, tapping the enabled reason again
                // keeps it selected.
                for (UserSetting userSetting : reasonAdapter.getData()) {
                    userSetting.setEnabled(false);
                }
                reasonAdapter.getData().get(position).setEnabled(true);
                // Stores the display name, which commit sends as the remark unless the typed text
                // replaces it.
                selectedReason = reasonAdapter.getData().get(position).getName();
                reasonAdapter.notifyDataSetChanged();

                // The last reason lets the user type a custom one
                if (position == reasonAdapter.getData().size() - 1) {
                    editText.setVisibility(View.VISIBLE);
                } else {
                    editText.setVisibility(View.GONE);
                }
            }
        });

        cardRecy.setAdapter(cardAdapter);
        reasonRecy.setAdapter(reasonAdapter);

        historyAdapter = new SpotHistoryAdapter(null);
        histroyRecy.setAdapter(historyAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids leave both views as they are. Which tab shows first is set by the
                // layout.
                switch (checkedId) {
                    case R.id.apply:
                        apply_layout.setVisibility(View.VISIBLE);
                        histroyRecy.setVisibility(View.GONE);
                        break;
                    case R.id.yzm:
                        apply_layout.setVisibility(View.GONE);
                        histroyRecy.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Posts with the stored token. On success it fills spotMap, the card list, the history
        // list and the spot name; otherwise it toasts the server message.
        OkGo.<Result<SpotCardBean>>post(ServerConfig.apiUrl("queryViewSpotInfoAndCardList"))
                .params("token", spUtil.getToken())
                .params("spotId", TextUtils.isEmpty(spotId) ? "" : spotId)
                .params("networkId", TextUtils.isEmpty(networkId) ? "" : networkId)
                .execute(new MCallBack<Result<SpotCardBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<SpotCardBean>> response) {
                        Result<SpotCardBean> result = response.body();
                        if (result.isSuccess()) {
                            spotMap = result.data.getSpotMap();
                            cardAdapter.setNewData(result.data.getCardlist());
                            historyAdapter.setNewData(result.data.getSpotLog());
                            name.setText(result.data.getSpotMap().getName());
                        } else {
                            ToastUtil.showToast(EmergencyActivity.this, result.msg);
                        }
                    }
                });
    }

    @OnClick(R.id.commit)
    public void commit() {
        // Checks run in the order reason, typed text, card. The first failure toasts a message and
        // returns without sending a request.
        if (TextUtils.isEmpty(selectedReason)) {
            ToastUtil.showToast(this, "请先选择申请入园的原因!");
            return;
        }

        String remark = selectedReason;
        // Only the reason whose name is exactly 其他 takes the typed text as the remark. For
        // example, choosing it with "late bus" typed sends remark "late bus", while any other
        // reason sends its own name.
        if (selectedReason.equals("其他")) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtil.showToast(this, "请填下申请入园的原因!");
                return;
            } else {
                remark = editText.getText().toString();
            }
        }

        if (selectedCard == null) {
            ToastUtil.showToast(this, "请先选择要使用的年卡!");
            return;
        }

        // orderIds takes the selected card's order id. The spot id and MAC come from spotMap, not
        // from the intent extras.
        OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertEmergencyByQrcode"))
                .params("token", spUtil.getToken())
                .params("spotId", spotMap == null ? "" : spotMap.getId() + "")
                .params("networkmac", spotMap == null ? "" : spotMap.getNetworkmac())
                .params("orderIds", selectedCard.getOrderId())
                .params("remark", remark)
                .execute(new MCallBack<Result<Object>>(this) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        Result<Object> result = response.body();
                        if (result.isSuccess()) {
                            // Switch to the history tab and refresh the log
                            yzm.performClick();
                            // Repeats the loadData query with the same extras but applies only the
                            // log, so the card list and its selection stay as they are.
                            OkGo.<Result<SpotCardBean>>post(ServerConfig.apiUrl("queryViewSpotInfoAndCardList"))
                                    .params("token", spUtil.getToken())
                                    .params("spotId", TextUtils.isEmpty(spotId) ? "" : spotId)
                                    .params("networkId", TextUtils.isEmpty(networkId) ? "" : networkId)
                                    .execute(new MCallBack<Result<SpotCardBean>>(EmergencyActivity.this, false) {
                                        @Override
                                        public void onSuccess(Response<Result<SpotCardBean>> response) {
                                            Result<SpotCardBean> result = response.body();
                                            if (result.isSuccess()) {
                                                historyAdapter.setNewData(result.data.getSpotLog());
                                            } else {
                                                ToastUtil.showToast(EmergencyActivity.this, result.msg);
                                            }
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(EmergencyActivity.this, result.msg);
                        }
                    }
                });
    }

    @Override
    protected void onClick(View v) {

    }

    /**
     * Reason rows. Each row's select view has its selected state set from the item's enabled flag.
     */
    class ReasonAdapter extends BaseQuickAdapter<UserSetting, BaseViewHolder> {

        public ReasonAdapter(@Nullable List<UserSetting> data) {
            super(R.layout.item_reason_enter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserSetting item) {
            bindReason(helper, item);
        }

        protected void bindReason(BaseViewHolder helper, UserSetting item) {
            helper.getView(R.id.select).setSelected(item.isEnabled());
            helper.setText(R.id.content, item.getName());
        }
    }

    /**
     * History rows, each with a nested list of the cards used in that application.
     */
    class SpotHistoryAdapter extends BaseQuickAdapter<SpotCardBean.SpotLogBean, BaseViewHolder> {

        public SpotHistoryAdapter(@Nullable List<SpotCardBean.SpotLogBean> data) {
            super(R.layout.item_spot_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpotCardBean.SpotLogBean item) {
            bindSpotLog(helper, item);
        }

        protected void bindSpotLog(BaseViewHolder helper, SpotCardBean.SpotLogBean item) {
            String state = "";
            // State codes map 0 to pending review, 1 to approved and 2 to rejected. Any other code
            // shows an empty label.
            switch (item.getState()) {
                case "0":
                    state = "待审核";
                    break;
                case "1":
                    state = "审核通过";
                    break;
                case "2":
                    state = "审核不通过";
                    break;
            }
            helper.setText(R.id.log_time, item.getYjtime())
                    .setText(R.id.yzm, item.getYzm())
                    .setText(R.id.name, item.getSpotName())
                    .setText(R.id.state, state)
                    .setText(R.id.time, item.getInsertTime());

            RecyclerView itemRecy = helper.getView(R.id.recycler);

            // A new adapter is built on every bind, so a recycled row always shows the current
            // item's cards.
            ItemAdapter adapter = new ItemAdapter(item.getCardjson());

            itemRecy.setAdapter(adapter);
        }

    }

    /**
     * Uses the same item_emergency layout as MyAdapter but hides the select indicator; these rows
     * have no click handling.
     */
    public class ItemAdapter extends BaseQuickAdapter<SpotCardBean.SpotLogBean.CardjsonBean, BaseViewHolder> {

        public ItemAdapter(@Nullable List<SpotCardBean.SpotLogBean.CardjsonBean> data) {
            super(R.layout.item_emergency, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpotCardBean.SpotLogBean.CardjsonBean item) {
            bindCardItem(helper, item);
        }

        protected void bindCardItem(BaseViewHolder helper, SpotCardBean.SpotLogBean.CardjsonBean bean) {
            // ID card numbers go through CommonUtils.maskIdCard before they are displayed.
            helper.setText(R.id.name, bean.getName())
                    .setText(R.id.idcard, CommonUtils.maskIdCard(bean.getIdcard()))
                    .setGone(R.id.select, false);
        }
    }

    /**
     * Card rows whose select indicator shows the isSelect flag that the click handler in initView
     * toggles.
     */
    public class MyAdapter extends BaseQuickAdapter<SpotCardBean.CardlistBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<SpotCardBean.CardlistBean> data) {
            super(R.layout.item_emergency, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpotCardBean.CardlistBean item) {
            bindSpotCard(helper, item);
        }

        protected void bindSpotCard(BaseViewHolder helper, SpotCardBean.CardlistBean bean) {
            helper.getView(R.id.select).setSelected(bean.isSelect());
            helper.setText(R.id.name, bean.getReceiverName())
                    .setText(R.id.idcard, CommonUtils.maskIdCard(bean.getReceiverIdCard()));
        }
    }
}
