/*
 * Shows a list of comment beans as one text row per comment, and rebuilds all rows whenever
 * setDatas or renderComments runs. renderComments clears the children and calls createCommentItem
 * for each list index. That method inflates a row and builds a spanned line from the author name,
 * an optional reply target and the comment text. It also wires a click that reports the bean's
 * list index to the item click listener. Colors read from XML attributes go to each row's movement
 * method, while names are tinted from a fixed color resource.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.TalkBean;

import android.support.annotation.NonNull;
import unnamed.ClickableSpanMovementMethod;
import unnamed.ClickableColorSpan;

public class CommentView extends LinearLayout {
    /**
     * Read from attribute index 0 in readAttributes; it stays 0 under the one-argument
     * constructor, which skips readAttributes.
     */
    private int highlightColor;
    /**
     * Read from attribute index 1 and passed as both arguments of each row's
     * ClickableSpanMovementMethod; it is also 0 under the one-argument constructor.
     */
    private int backgroundColor;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    private LayoutInflater inflater;
    /**
     * Backing list for the rows; the index a row reports on click is a position in this list.
     */
    private List<TalkBean.CommentVosBean> datas;

    /**
     * define a comment item on click listener.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * define a comment item long click listener.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int index);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Keeps the list by reference and rebuilds every row at once, so later edits to the same list
     * only show after another renderComments call.
     */
    public void setDatas(List<TalkBean.CommentVosBean> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;

        renderComments();
    }

    public List<TalkBean.CommentVosBean> getDatas() {
        return datas;
    }


    public CommentView(Context context) {
        super(context);
    }


    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Pulls two colors from the styled attributes and falls back to color resources when they are
     * absent; the finally block recycles the TypedArray even if a lookup throws.
     */
    protected void readAttributes(AttributeSet attrs) {
        TypedArray t =
                getContext()
                        .getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            highlightColor =
                    t.getColor(
                            0,
                            getResources().getColor(R.color.color_495885));
            backgroundColor =
                    t.getColor(
                            1,
                            getResources().getColor(R.color.color_f3f3f5));
        } finally {
            t.recycle();
        }
    }

    /**
     * clear all the views on the list view and rerender it.（if change the dataset，you need it）
     */
    public void renderComments() {
        // Old rows are removed first so repeated calls never stack duplicates; a null or empty
        // list therefore leaves the view empty.
        removeAllViews();

        if (datas == null || datas.size() == 0) {
            return;
        }

        // One shared params object makes each row fill the width and wrap its height; rows are
        // inflated without a parent, so their own root layout params are not applied.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < datas.size(); i++) {
            View view = createCommentItem(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Beans without comment text get no row, but indices still follow the list: with
            // comments at 0 and 2 and none at 1, the second row reports index 2 when clicked.
            if (datas.get(i).getComment() == null) {
                continue;
            }
            addView(view, getChildCount(), lp);
        }
    }

    private View createCommentItem(final int position) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View commentView = inflater.inflate(R.layout.item_comment_content, null, false);

        TextView textCommentView = (TextView) commentView.findViewById(R.id.commentTv);

        final ClickableSpanMovementMethod movementMethod = new ClickableSpanMovementMethod(backgroundColor, backgroundColor);
        TalkBean.CommentVosBean bean = datas.get(position);

        String name = bean.getNickname();
        bean.getKrtNo();

        String commPerson = "";
        // A nonzero reply id is matched against every bean's id, and the last match's nickname
        // wins; no match leaves the reply part out. For example, reply id 7 with bean 7 named B
        // yields name 回复 B : text.
        int commentId = bean.getReplyId();
        if (commentId != 0) {
            for (TalkBean.CommentVosBean bean1 : datas) {
                if (commentId == bean1.getId()) {
                    commPerson = bean1.getNickname();
                }
            }
        }
        SpannableStringBuilder spb = new SpannableStringBuilder();

        spb.append(colorizeName(name));//add author
        if (!TextUtils.isEmpty(commPerson)) {
            spb.append(" 回复 ");
            spb.append(colorizeName(commPerson));
        }
        spb.append(" : ");
        spb.append(bean.getComment() == null ? "\"null\"" : bean.getComment());
        textCommentView.setText(spb);

        textCommentView.setMovementMethod(movementMethod);
        textCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reaches the listener only while the movement method reports enabled
                // and a listener is set.
                if (movementMethod.getEnabled() && onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        return commentView;
    }

    /**
     * Tints every character of the given text with the color_495885 resource.
     */
    private SpannableString colorizeName(String text) {
        SpannableString highlight = new SpannableString(text);
        highlight.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_495885)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlight;
    }

    /**
     * Wraps a name in a ClickableColorSpan drawn in highlightColor, whose click shows a short
     * toast with the name and id.
     */
    @NonNull
    private SpannableString buildClickableName(final String name, final String id) {
        SpannableString commSpan = new SpannableString(name);
        commSpan.setSpan(new ClickableColorSpan(highlightColor) {
            @Override
            public void onClick(View widget) {
                Toast.makeText(widget.getContext(), name + " &id = " + id, Toast.LENGTH_SHORT).show();
            }
        }, 0, commSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return commSpan;
    }
}
