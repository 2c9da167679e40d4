/*
 * Binds a feed of posts. Each row shows the author's avatar, name, relative time, address and
 * expandable text. Below that it shows either a video thumbnail or a grid of the post's images,
 * then a strip of liker avatars and a comment list. Every bind builds fresh nested adapters for
 * the images, the likes and the comments. Clicks on comment, like, delete, avatar and thumbnail
 * are registered with the base adapter. A tap on a comment goes to OnCommentClickListener with
 * that comment and the row position of its post.
 */
package krt.wid.tour_gz.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.TalkBean;
import krt.wid.tour_gz.manager.MViewHolder;
import krt.wid.tour_gz.view.ExpandTextView;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.ImageLoadUtil;
import unnamed.ImageBrowserHelper;
import android.support.annotation.Nullable;
public class TalkAdapter extends BaseQuickAdapter<TalkBean, MViewHolder> {
    /**
     * Holds the comment adapter of the row bound most recently; each bind replaces it.
     */
    public CommentAdapter commentAdapter;
    private String key;
    private int flag;
    private OnCommentClickListener listener;
    public interface OnCommentClickListener {
        public void onCommentClick(TalkBean.CommentVosBean bean, int pos);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public TalkAdapter(@Nullable List<TalkBean> data, String key,int flag) {
        super(R.layout.item_talk, data);
        this.key = key;
        this.flag=flag;
    }

    @Override
    protected void convert(MViewHolder helper, TalkBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(MViewHolder holder, final TalkBean bean) {
        // Avatar size and margins are rebuilt from scaled design pixels on each bind.
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(CommonUtils.scaleDesignPx(90),
                CommonUtils.scaleDesignPx(90));
        headParams.topMargin = CommonUtils.scaleDesignPx(32);
        headParams.leftMargin = CommonUtils.scaleDesignPx(30);
        headParams.bottomMargin = CommonUtils.scaleDesignPx(26);
        holder.getView(R.id.user_icon).setLayoutParams(headParams);
        SelectableRoundedImageView userIcon = holder.getView(R.id.user_icon);
        ImageLoadUtil.loadNoAnimWithError(mContext, bean.getProfilePicture(), R.mipmap.tx,userIcon);
        ExpandTextView tv = holder.getView(R.id.contentTv);
        // An empty nickname falls back to a default member label. setGone takes a visible flag
        // here, so each section shows only when it has data, for example the address when it is
        // non-empty. Delete shows only when the post's krtNo matches the stored user's. The like
        // count text uses the full like count, while the avatar strip is capped at six.
        holder.setText(R.id.user_name, bean.getNickname().equals("") ? "智慧旅游会员" : bean.getNickname())
                .setText(R.id.time, CommonUtils.formatTimeAgo(bean.getInsertTime())).setText(R.id.address, bean.getAddress())
                .setGone(R.id.address, !TextUtils.isEmpty(bean.getAddress()))
                .setGone(R.id.contentTv, !TextUtils.isEmpty(bean.getDescription()))
                .setGone(R.id.div, !bean.getCommentVos().isEmpty())
                .setGone(R.id.comment_recy, !bean.getCommentVos().isEmpty())
                .setGone(R.id.dz_recy, !bean.getLikeVos().isEmpty())
                .setGone(R.id.dz_count, !bean.getLikeVos().isEmpty())
                .setGone(R.id.delete, bean.getKrtNo()== new AppPreferences(mContext).getUserInfo().getUserVo().getKrtNo())
                .setText(R.id.dz_count, "等" + bean.getLikeVos().size() + "人点赞")
                .addOnClickListener(R.id.comment).addOnClickListener(R.id.dz_img).addOnClickListener(R.id.delete).addOnClickListener(R.id.user_icon);
        // The like button is marked selected when the stored user's krtNo appears among the post's
        // likes.
        holder.getView(R.id.dz_img).setSelected(isLikedByCurrentUser(bean.getLikeVos()));
        tv.setText(bean.getDescription());

        // No first image but a video: show the video thumbnail instead of the image grid
        if (bean.getImg1().equals("") && !bean.getVideoUrl().equals("")) {
            // The image grid is hidden, and the thumbnail click is reported through the base
            // adapter's child click handling.
            holder.loadImageWithOption(R.id.thumb, bean.getVideoImg(), R.drawable.default_load).setGone(R.id.recycler_image, false)
                    .setGone(R.id.thumb_layout, true).addOnClickListener(R.id.thumb);
        } else {
            holder.setGone(R.id.recycler_image, true).setGone(R.id.thumb_layout, false);
            updateImages((RecyclerView) holder.getView(R.id.recycler_image), getImageUrls(bean));
        }

        updateLikes(holder, bean.getLikeVos());
        updateComments(holder, bean.getCommentVos());
    }

    private void updateImages(RecyclerView rv, List<String> imgList) {
        GridLayoutManager manager = null;
        // A single image gets one column so PostImageAdapter can draw it large; any other count
        // uses three columns.
        if (imgList.size() == 1) {
            manager = new GridLayoutManager(mContext, 1);
            rv.setLayoutManager(manager);
        } else {
            manager = new GridLayoutManager(mContext, 3);
            rv.setLayoutManager(manager);
        }
        rv.setHasFixedSize(true);
        rv.setAdapter(new PostImageAdapter(imgList));
    }

    private void updateLikes(MViewHolder holder, final List<TalkBean.LikeVosBean> likeVos) {
        RecyclerView like_recy = holder.getView(R.id.dz_recy);
        like_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // At most six avatars are shown; subList is a view onto the bean's list, not a copy.
        LikeAdapter likeAdapter = new LikeAdapter(likeVos.size() > 6 ? likeVos.subList(0, 6) : likeVos);
        like_recy.setAdapter(likeAdapter);
    }

    private void updateComments(MViewHolder holder, List<TalkBean.CommentVosBean> commentVos) {
        RecyclerView comment_recy = holder.getView(R.id.comment_recy);
        // The comment adapter keeps holder.getLayoutPosition() from bind time and reports it back
        // on each comment click.
        comment_recy.setAdapter(commentAdapter = new CommentAdapter(commentVos, holder.getLayoutPosition()));
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CommentAdapter commentAdapter = (CommentAdapter) adapter;
                // Requires setOnCommentClickListener to have been called before a comment is
                // tapped.
                listener.onCommentClick(commentAdapter.getData().get(position), commentAdapter.getPosition());
            }
        });
    }

    /**
     * Collects the nine image slots in order, skipping empty strings; for example, img1 and img3
     * set give a two-entry list. Each slot must be non-null for equals to be called on it.
     */
    private List<String> getImageUrls(TalkBean bean) {
        List<String> imgList = new ArrayList<>();
        if (!bean.getImg1().equals("")) imgList.add(bean.getImg1());
        if (!bean.getImg2().equals("")) imgList.add(bean.getImg2());
        if (!bean.getImg3().equals("")) imgList.add(bean.getImg3());
        if (!bean.getImg4().equals("")) imgList.add(bean.getImg4());
        if (!bean.getImg5().equals("")) imgList.add(bean.getImg5());
        if (!bean.getImg6().equals("")) imgList.add(bean.getImg6());
        if (!bean.getImg7().equals("")) imgList.add(bean.getImg7());
        if (!bean.getImg8().equals("")) imgList.add(bean.getImg8());
        if (!bean.getImg9().equals("")) imgList.add(bean.getImg9());
        return imgList;
    }

    /**
     * Reads the stored user again for each like and compares krtNo values; an empty list gives
     * false.
     */
    private boolean isLikedByCurrentUser(List<TalkBean.LikeVosBean> likeVos) {
        for (int i = 0; i < likeVos.size(); i++) {
            if (new AppPreferences(mContext).getUserInfo().getUserVo().getKrtNo() == likeVos.get(i).getKrtNo()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Colors the whole string with color_2b4670 from resources.
     */
    private SpannableString highlightText(String txt) {
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2b4670));
        spannableString.setSpan(span, 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors the whole string with a fixed gray.
     */
    private SpannableString grayText(String txt) {
        SpannableString spannableString = new SpannableString(txt);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(span, 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Draws at most six liker avatars side by side in a horizontal strip.
     */
    class LikeAdapter extends BaseQuickAdapter<TalkBean.LikeVosBean, MViewHolder> {
        public LikeAdapter(@Nullable List<TalkBean.LikeVosBean> data) {
            super(R.layout.item_dz_img, data);
        }

        @Override
        protected void convert(MViewHolder helper, TalkBean.LikeVosBean item) {
            bindLike(helper, item);
        }

        protected void bindLike(MViewHolder holder, TalkBean.LikeVosBean bean) {
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(55),
                    CommonUtils.scaleDesignPx(55));
            // Overlap the avatars except the last one
            if (holder.getLayoutPosition() != getData().size() - 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A negative right margin pulls the next avatar over this one by 16 design pixels.
                params.rightMargin = CommonUtils.scaleDesignPx(-16);
                holder.getView(R.id.parent).setLayoutParams(params);
            }
            holder.getView(R.id.img).setLayoutParams(imgParams);
            SelectableRoundedImageView userIcon = holder.getView(R.id.img);
            ImageLoadUtil.loadImage(mContext, bean.getProfilePicture(), userIcon);
        }
    }

    /**
     * Remembers the post row it belongs to, so a click can report both the comment and its post.
     */
    public class CommentAdapter extends BaseQuickAdapter<TalkBean.CommentVosBean, MViewHolder> {
        private int position;

        public int getPosition() {
            return position;
        }

        public CommentAdapter(@Nullable List<TalkBean.CommentVosBean> data, int pos) {
            super(R.layout.item_comment, data);
            position = pos;
        }

        @Override
        protected void convert(MViewHolder helper, TalkBean.CommentVosBean item) {
            bindComment(helper, item);
        }

        protected void bindComment(MViewHolder holder, TalkBean.CommentVosBean bean) {
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(CommonUtils.scaleDesignPx(45),
                    CommonUtils.scaleDesignPx(45));
            holder.getView(R.id.img).setLayoutParams(imgParams);
            SelectableRoundedImageView userIcon = holder.getView(R.id.img);
            ImageLoadUtil.loadImage(mContext, bean.getProfilePicture(), userIcon);
            // A non-zero replyId marks a reply, shown as the replier, a highlighted reply word,
            // the target's nickname, then the gray comment. The target is found by id among this
            // post's comments only; if none matches, the name and gray comment are shown alone.
            if (bean.getReplyId() != 0) {
                // The fallback text is set first and is overwritten only when a comment with the
                // reply id is found; if several comments share that id, the last one wins.
                SpannableStringBuilder fallback = new SpannableStringBuilder();
                fallback.append(bean.getNickname());
                fallback.append(" :");
                if (bean.getComment() != null) {
                    fallback.append(grayText(bean.getComment()));
                }
                holder.setText(R.id.name, fallback);
                for (TalkBean.CommentVosBean commentVosBean : getData()) {
                    int id = commentVosBean.getId();
                    if (bean.getReplyId() == id) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(bean.getNickname());
                        spannableStringBuilder.append(highlightText("回复"));
                        spannableStringBuilder.append(commentVosBean.getNickname());
                        spannableStringBuilder.append(" :");
                        if (bean.getComment() != null) {
                            spannableStringBuilder.append(grayText(bean.getComment()));
                        }
                        holder.setText(R.id.name, spannableStringBuilder);
                    }
                }
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(bean.getNickname());
                spannableStringBuilder.append(" :");
                if (bean.getComment() != null) {
                    spannableStringBuilder.append(grayText(bean.getComment()));
                }
                holder.setText(R.id.name, spannableStringBuilder);
            }
        }
    }

    class PostImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Copy of all image URLs of the post, handed to the image browser so it can page through
         * every image.
         */
        private ArrayList<String> images;

        public PostImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindImage(helper, item);
        }

        protected void bindImage(final BaseViewHolder holder, String bean) {
            // Rebuilt from the full data on each bind, so a preview opened from any cell gets
            // every URL.
            images = new ArrayList<>();
            images.addAll(getData());
            ImageView img = holder.getView(R.id.image);
            // A lone image is 382 design pixels square; in a grid each cell is 210 with a 14
            // margin on the left and top.
            if (images.size() == 1) {
                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(382),
                        CommonUtils.scaleDesignPx(382));
                img.setLayoutParams(imgParams);
            } else {
                FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(CommonUtils.scaleDesignPx(210),
                        CommonUtils.scaleDesignPx(210));
                imgParams.leftMargin = CommonUtils.scaleDesignPx(14);
                imgParams.topMargin = CommonUtils.scaleDesignPx(14);
                img.setLayoutParams(imgParams);
            }
            ImageLoadUtil.loadImageWithPlaceholder(mContext, bean,R.drawable.default_load, img);
            holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time and used as the starting index
                    // into images.
                    openPreview(holder.getLayoutPosition(), (ImageView) v);
                }
            });
        }

        private void openPreview(int pos, ImageView image) {
            ImageBrowserHelper.getInstance().showImageBrowser(mContext, pos, images, image);
        }
    }
}
