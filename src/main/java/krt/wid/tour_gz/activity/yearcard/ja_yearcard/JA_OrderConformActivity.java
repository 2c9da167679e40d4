/*
 * Shows the confirmation screen for one card order, named by the "orderId" intent extra. loadData
 * posts the token and that id to ticket/travelCardConfirm and fills in the name, masked ID card,
 * masked phone, price and card type. The buy button opens OrderDetailActivity for the same order
 * id and closes this screen. initView has to run before loadData, because it reads orderId.
 */
package krt.wid.tour_gz.activity.yearcard.ja_yearcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.order.OrderDetailActivity;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.yearcard.ja_yearcard.JAOrderinfoBean;
import krt.wid.tour_gz.manager.TitleManager;

import unnamed.ServerConfig;
import unnamed.ToastUtil;

public class JA_OrderConformActivity extends BaseActivity {
	@BindView(R.id.phone)
	TextView phone;
	@BindView(R.id.idcard)
	TextView idCard;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.price)
	TextView price;
	@BindView(R.id.type)
	TextView type;
	@BindView(R.id.title)
	TextView title;

	private String orderId;

	@OnClick(R.id.buy_btn)
	@Override
	protected void onClick(View v) {
		startActivity(new Intent(this, OrderDetailActivity.class)
				.putExtra("type", "1")
				.putExtra("resultType", 1)
				.putExtra("orderId", orderId));
		// Closing this screen means Back from the detail screen does not return to the
		// confirmation.
		finish();
	}

	@Override
	public void initView() {
		new TitleManager(this).addText("订单确认");
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	public void loadData() {
		OkGo.<Result<JAOrderinfoBean>>post(ServerConfig.apiUrl("ticket/travelCardConfirm")).params("token", spUtil.getToken()).params("orderid", orderId).execute(new MCallBack<Result<JAOrderinfoBean>>(this) {
			@Override
			public void onSuccess(Response<Result<JAOrderinfoBean>> response) {
				Result<JAOrderinfoBean> r = response.body();
				if (r.isSuccess()) {
					name.setText(r.data.getReceiverName());
					idCard.setText(maskIdCard(r.data.getReceiverIdCard()));
					phone.setText(maskPhone(r.data.getReceiverMobile()));
					// Prefixes the total with a currency sign and a space; the value is shown as
					// returned.
					price.setText("￥ "+ r.data.getTotalPrice());
					type.setText(r.data.getCardTypsStr());
					title.setText("您购买的是"+r.data.getCardTypsStr());
				} else ToastUtil.showToast(JA_OrderConformActivity.this, r.msg);
			}
		});
	}
	/**
	 * An 11-digit run keeps its first three and last four digits, so "13812345678" becomes
	 * "138****5678". A string with no such run comes back unchanged, as do null and empty input.
	 */
	private String maskPhone(String phone) {
		if (!TextUtils.isEmpty(phone))
			return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
		return phone;
	}
	/**
	 * An 18-digit run keeps its first and last four digits and replaces the middle ten with four
	 * asterisks, so 18 characters become 12. Input without 18 digits in a row, null or empty comes
	 * back unchanged.
	 */
	private String maskIdCard(String idCard) {
		if (!TextUtils.isEmpty(idCard))
			return idCard.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1****$2");
		return idCard;
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_ja_order_conform;
	}
}
