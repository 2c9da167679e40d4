/*
 * Shows one merchant's discount and lets the user apply for it with an annual card. initView
 * parses the discount from the "result" extra, fills the image, name and two discount texts, and
 * keeps the card list and the "id" extra. A tap on apply opens a card picker. Picking a card posts
 * the discount id, the card's order id and the saved token to insertDiscountApply. On success it
 * opens UseSuccessActivity with the card's first-use flag and receiver name; otherwise it toasts
 * the server message. apply reads cardList and discountId, so it depends on initView having run
 * first.
 */
package krt.wid.tour_gz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.DiscountBean;
import krt.wid.tour_gz.view.CardListDialog;

import com.jaeger.library.StatusBarUtil;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.CommonUtils;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/**
 * 展示商家详细优惠信息和所持有年卡列表,使用年卡申请优惠,跳转至使用成功界面
 */
public class DiscountActivity extends BaseActivity
{

	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.discount)
	TextView discount;
	@BindView(R.id.welfare)
	TextView welfare;
	@BindView(R.id.h)
	TextView tipView;

	/**
	 * Cards from the parsed entity. apply refuses to open the picker when this is null or empty.
	 */
	List<DiscountBean.CardlistBean> cardList;
	/**
	 * Stays empty until initView reads the "id" extra. It is sent as the "id" parameter of the
	 * apply request.
	 */
	String discountId = "";

	@Override protected void setStatusBar()
	{
		// Makes the status bar fully translucent (alpha 0) with no view pushed down, so the header
		// image runs under it; light mode then darkens the status bar icons.
		StatusBarUtil.setTranslucentForImageView(this, 0, null);
		StatusBarUtil.setLightMode(this);
	}

	@Override public int bindLayout()
	{
		return R.layout.activity_discount;
	}

	@Override public void initView()
	{
		//图片高为500dp,展示年卡详情
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtils.convertDpToPx(this, 500));
		// The height is fixed at 500dp whatever the image's
		// own size.
		img.setLayoutParams(lp);
		// The caller must pass the whole discount as JSON in "result". The enterprise part and the
		// card list both come from this one object.
		DiscountBean entity = JsonUtils.parseObject(getIntent().getStringExtra("result"),DiscountBean.class);
		discountId = getIntent().getStringExtra("id");

		ImageLoadUtil.loadImageWithPlaceholder(this, entity.getEnterprice().getMainImg(), R.drawable.default_load, img);
		name.setText(entity.getEnterprice().getEnterpriceName());
		discount.setText("首次折扣:" + entity.getEnterprice().getFirstDiscount());
		welfare.setText("折扣福利:" + entity.getEnterprice().getDiscount());
		cardList = entity.getCardlist();
		tipView.setText(buildTipText());
	}

	@OnClick(R.id.apply) public void apply()
	{
		// Without a card there is nothing to apply with, so the user gets a toast and no dialog or
		// request.
		if (cardList==null||cardList.isEmpty())
		{

			ToastUtil.showToast(this, "没有检测到有效的年卡,请重试!");
			return;
		}
		CardListDialog dialog = new CardListDialog(this, cardList, new CardListDialog.OnCardSelectListener()
		{ //显示所持有年卡列表
			@Override public void onCardSelected(DiscountBean.CardlistBean card)
			{
				// Runs only after the user picks a card, so each request carries exactly one
				// card's order id.
				OkGo.<Result<Object>>post(ServerConfig.apiUrl("insertDiscountApply"))
						.params("token", spUtil.getToken())
						.params("id", discountId)
						.params("orderId", card.getOrderId())
						.execute(new MCallBack<Result<Object>>(DiscountActivity.this)
						{
							@Override public void onSuccess(Response<Result<Object>> response)
							{
								Result entity = response.body();
								// Success opens the result screen and leaves this activity open;
								// failure shows the server's message text.
								if (entity.isSuccess())
								{
									startActivity(new Intent(DiscountActivity.this, UseSuccessActivity.class)
											.putExtra("isFirst", card.getIsFirst())
											.putExtra("name", card.getReceiverName()));
								}
								else
								{
									ToastUtil.showToast(DiscountActivity.this, entity.msg);
								}
							}
						});
			}
		});
		// A transparent window background lets only the dialog's own layout show, not the default
		// dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}

	@Override public void loadData()
	{

	}


	@Override protected void onClick(View v)
	{

	}

	private SpannableString buildTipText()
	{
		String text = "  尊敬的年卡会员: 您好！感谢您使用赣州旅游年卡特惠商家福利。点击下方即可申请商家优惠。福利多多!优惠多多呦!";
		SpannableString spannableString = new SpannableString(text);
		// Vertical alignment 1 is ImageSpan's baseline alignment, so the icon sits on the text
		// baseline.
		ImageSpan imageSpan = new ImageSpan(this, R.mipmap.yhzk_03, 1);
		// The span covers index 0 to 1, the first of the two leading spaces, so the icon replaces
		// that space. Exclusive-exclusive means text inserted at either edge is not drawn as part
		// of the icon.
		spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
}
