/*
 * Shows the signed-in user's year card: the avatar from the stored user info, the holder name, a
 * masked ID number, the card type image and the expiry, plus a list of items in a RecyclerView.
 * loadData sends two independent posts with the stored token: ticket/userCenter for the card and
 * ticket/cardInfoList for the list, and either reply may arrive first. A failed card lookup shows
 * a toast and closes the screen, while a failed list lookup only shows a toast. Four tab views
 * open JA_OrderActivity with a position extra from 0 to 3.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JACardInfoBean;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JA_InfoListBean;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class JA_CardInfoActivity extends BaseActivity {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcard)
    TextView idCard;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    InfoListAdapter infoAdapter;

    private UserInfo userInfo;

    @Override
    public void initView() {
        this.userInfo = spUtil.getUserInfo();
        ImageLoadUtil.loadCircle(this, userInfo.getUserVo().getProfilePicture(), icon);
        // The adapter starts with no data and is kept in infoAdapter, because the list callback
        // later hands it the server data through setNewData.
        mRecyclerView.setAdapter(infoAdapter = new InfoListAdapter(null));
    }

    @Override
    public void loadData() {
        OkGo.<Result<JACardInfoBean>>post(ServerConfig.apiUrl("ticket/userCenter"))
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<JACardInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<Result<JACardInfoBean>> response) {
                        Result<JACardInfoBean> result = response.body();
                        if (result.isSuccess())
                            showCardInfo(result.data);
                        else {
                            ToastUtil.showToast(JA_CardInfoActivity.this, result.msg);
                            // Without card data the screen has nothing to show, so it closes after
                            // the toast.
                            JA_CardInfoActivity.this.finish();
                        }
                    }
                });
        // This request uses JsonCallback and is not handed the activity, unlike the card request
        // above.
        OkGo.<Result<List<JA_InfoListBean>>>post(ServerConfig.apiUrl("ticket/cardInfoList"))
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<List<JA_InfoListBean>>>() {
                    @Override
                    public void onSuccess(Response<Result<List<JA_InfoListBean>>> response) {
                        Result<List<JA_InfoListBean>> result = response.body();
                        if (result.isSuccess())
                            infoAdapter.setNewData(result.data);
                        else ToastUtil.showToast(JA_CardInfoActivity.this, result.msg);
                    }
                });
    }

    private void showCardInfo(JACardInfoBean cardInfo) {
        name.setText(cardInfo.getReceiverName());
        idCard.setText(maskIdCard(cardInfo.getReceiverIdCard()));
        // Any card type other than 1, 2 or 3 leaves typeImg as the layout set it.
        switch (cardInfo.getCardtype()) {
            case 1:
                typeImg.setImageResource(R.mipmap.sm);
                break;
            case 2:
                typeImg.setImageResource(R.mipmap.xs);
                break;
            case 3:
                typeImg.setImageResource(R.mipmap.gh);
                break;
        }
        time.setText("年卡有效期至 " + cardInfo.getFtime());
    }

    // Replaces the ten digits after the first four with "****"
    private String maskIdCard(String idCard) {

        // Example: "123456789012345678" becomes "1234****5678". The first four digits are kept,
        // the next ten digits are replaced, and the trailing group keeps the last four characters.
        // An empty or null value, or text with no matching run of digits, is returned unchanged.
        if (!TextUtils.isEmpty(idCard))
            return idCard.replaceAll("(\\d{4})\\d{10}(\\d*([0-9a-zA-Z]{4}))", "$1****$2");
        return idCard;
    }

    @OnClick({R.id.all, R.id.dfk, R.id.dbd, R.id.ybd})
    @Override
    protected void onClick(View v) {
        // Maps each tab to the position extra: all is 0, dfk is 1, dbd is 2 and ybd is 3. Any
        // other id falls back to 0, the same as all.
        int position;
        switch (v.getId()) {
            case R.id.all:
                position = 0;
                break;
            case R.id.dfk:
                position = 1;
                break;
            case R.id.dbd:
                position = 2;
                break;
            case R.id.ybd:
                position = 3;
                break;
            default:
                position = 0;
                break;
        }
        startActivity(new Intent(this, JA_OrderActivity.class)
                .putExtra("position", position));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_ja_card_info;
    }

    /**
     * Binds each item's image, title and sign-up window into an item_ja_info row through
     * MViewHolder's chained setters.
     */
    class InfoListAdapter extends BaseQuickAdapter<JA_InfoListBean, MViewHolder> {

        public InfoListAdapter(@Nullable List<JA_InfoListBean> data) {
            super(R.layout.item_ja_info, data);
        }

        @Override
        protected void convert(MViewHolder vh, JA_InfoListBean item) {
            vh.loadImage(R.id.img, item.getImgUrl())
                    .setText(R.id.content, item.getTitle())
                    .setText(R.id.time, "报名时间 : " + item.getBeginTime().substring(0, 11)
                            + "-" + item.getEndTime().substring(0, 11));
        }
    }
}
