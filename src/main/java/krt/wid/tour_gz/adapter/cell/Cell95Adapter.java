/*
 * Shows each image URL as a video card with two overlay icons. Both icon images come from the
 * constructor and are the same for every row. Each bind sizes the card and icons through
 * CommonUtils.scaleDesignPx, loads the card image center-cropped with a placeholder, and then
 * loads the icons.
 */
package krt.wid.tour_gz.adapter.cell;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import krt.wid.tour_gz.R;

import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class Cell95Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Icon image URLs shared by all rows; each bind loads vrImage into R.id.vr and videoImage into
	 * R.id.video.
	 */
	private String vrImage;
	private String videoImage;

	@Override
	protected void convert(BaseViewHolder baseViewHolder, String s) {
		bindVideoItem(baseViewHolder, s);
	}

	public Cell95Adapter(@Nullable List<String> data, String vrImage, String videoImage) {
		super(R.layout.item_cell95_child, data);
		this.vrImage = vrImage;
		this.videoImage = videoImage;
	}

	protected void bindVideoItem(BaseViewHolder baseViewHolder, String s) {
		// New layout params are built on every bind. The card is 312 by 173 design units with a
		// right margin of 16. Both icons are 64 by 44, and only the vr icon gets a left margin of
		// 20 and a right margin of 36. That is why the two icons use separate param objects.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(312), CommonUtils.scaleDesignPx(173));
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(64), CommonUtils.scaleDesignPx(44));
		layoutParams2.leftMargin = CommonUtils.scaleDesignPx(20);
		layoutParams2.rightMargin = CommonUtils.scaleDesignPx(36);
		layoutParams.rightMargin = CommonUtils.scaleDesignPx(16);
		SelectableRoundedImageView video = baseViewHolder.getView(R.id.img);
		video.setLayoutParams(layoutParams);
		ImageLoadUtil.loadCenterCropNoAnim(mContext, s, R.drawable.default_load, video);
		ImageView vr = baseViewHolder.getView(R.id.vr);
		vr.setLayoutParams(layoutParams2);
		ImageView videoIcon = baseViewHolder.getView(R.id.video);
		videoIcon.setLayoutParams(layoutParams1);
		ImageLoadUtil.loadImage(mContext, vrImage, vr);
		ImageLoadUtil.loadImage(mContext, videoImage, videoIcon);
	}
}
