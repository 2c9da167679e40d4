/*
 * Renders a list of like entries as one line of text: a like icon, then the entries' nicknames
 * separated by commas. Each name is a clickable span that reports its position in the list to an
 * OnItemClickListener. Name and separator colors come from XML attributes when the view is
 * inflated. setDatas stores the list and rebuilds the text at once, and refreshText rebuilds it
 * again after the list changes in place.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.TalkBean;

import unnamed.ClickableColorSpan;
import unnamed.ClickableSpanMovementMethod;
import android.support.annotation.NonNull;
public class PraiseListView extends TextView {

	private List<TalkBean.LikeVosBean> datas;
	private int nameColor;
	private int separatorColor;
	private OnItemClickListener onItemClickListener;

	public PraiseListView(Context context) {
		super(context);
	}

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PraiseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs);
	}

	public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadAttributes(attrs);
	}

	/**
	 * Indexes 0 and 1 are positions within the R.styleable.PraiseListView attribute array, and
	 * missing attributes fall back to the two color resources. The TypedArray is recycled in
	 * finally, so it is returned even if a lookup throws.
	 */
	private void loadAttributes(AttributeSet attrs) {
		TypedArray a = getContext().getTheme().obtainStyledAttributes(
				attrs, R.styleable.PraiseListView, 0, 0);
		try {
			nameColor = a.getColor(0, getResources().getColor(R.color.font_black_1));
			separatorColor = a.getColor(1, getResources().getColor(R.color.font_black_5));
		} finally {
			a.recycle();
		}
	}

	public List<TalkBean.LikeVosBean> getDatas() {
		return datas;
	}

	public void setDatas(List<TalkBean.LikeVosBean> datas) {
		this.datas = datas;
		refreshText();
	}

    /**
     * For three non-null entries A, B and C the text becomes the icon followed by "A, B, C", and a
     * null or empty list gives empty text. The index bound to each name is its position in datas,
     * so skipped null entries still count.
     */
    public void refreshText() {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		if (datas != null && datas.size() > 0) {
			sb.append(createLikeIcon());
			for (int i = 0; i < datas.size(); i++) {
				TalkBean.LikeVosBean data = datas.get(i);
				if (data != null) {
					sb.append(createClickableName(data.getNickname(), i));
					if (i != datas.size() - 1)
						sb.append(", ");
				}
			}
		}
		setText(sb);
		// A TextView routes taps to clickable spans only once a movement method is installed, so
		// one is installed after every rebuild.
		setMovementMethod(new ClickableSpanMovementMethod(getContext(), separatorColor));
	}

	/**
	 * The image span covers only the first of two spaces, so the second space stays as a gap
	 * between the icon and the first name.
	 */
	private SpannableString createLikeIcon() {
		SpannableString likeSs = new SpannableString("  ");
		likeSs.setSpan(new ImageSpan(getContext(), R.mipmap.like_gray, ImageSpan.ALIGN_BOTTOM),
				0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return likeSs;
	}

	@NonNull
	private SpannableString createClickableName(String name, final int index) {
		SpannableString nameSs = new SpannableString(name);
		nameSs.setSpan(new ClickableColorSpan(nameColor) {
					@Override
					public void onClick(View view) {
                        if (PraiseListView.this.onItemClickListener != null) {
                            PraiseListView.this.onItemClickListener.onItemClick(index);
                        }
					}
				}, 0, nameSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return nameSs;
	}

    public interface OnItemClickListener {
		void onItemClick(int index);
	}
}
