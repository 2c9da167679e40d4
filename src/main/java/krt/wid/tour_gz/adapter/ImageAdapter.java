/*
 * Shows up to four media thumbnails of an evaluation and keeps the full list for counting and
 * browsing. Tapping an image opens a browser over all type 0 image URLs, and tapping a video plays
 * it in the TBS player when that player is usable. The fourth tile shows the total image count.
 */
package krt.wid.tour_gz.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.TbsVideo;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.buyflow.EvaluateImgBean;
import krt.wid.tour_gz.manager.MViewHolder;

import unnamed.ImageLoadUtil;
import unnamed.ImageBrowserHelper;
import android.support.annotation.Nullable;
public class ImageAdapter extends BaseQuickAdapter<EvaluateImgBean, MViewHolder> {

    private List<EvaluateImgBean> evaluateImages;

    private ArrayList<String> imageUrls = new ArrayList<>();

    public ImageAdapter(@Nullable List<EvaluateImgBean> data) {
        // data must be non-null because its size is read. Only the first four entries are
        // displayed, while evaluateImages and imageUrls cover every entry, and imageUrls keeps the
        // type 0 URLs only.
        super(R.layout.item_img, data.size()>4 ? data.subList(0, 4) : data);
        this.evaluateImages = data;

        for(EvaluateImgBean i : data){
            if(i.getType() == 0){
                imageUrls.add(i.getImgUrl());
            }
        }
    }

    @Override
    protected void convert(MViewHolder helper, EvaluateImgBean item) {
        convertImage(helper, item);
    }

    protected void convertImage(final MViewHolder helper, final EvaluateImgBean item)  {

        // With exactly four tiles, count_layout is visible only on the tile at position 3; with 7
        // type 0 entries, that tile reads 共7张.
        if(getData().size() == 4){
            helper.setGone(R.id.count_layout, helper.getLayoutPosition() == 3)
                    .setText(R.id.count, "共" + imageUrls.size() + "张");
        }
        ImageLoadUtil.loadImageWithPlaceholder(mContext, item.getImgUrl(), R.drawable.default_load, helper.getView(R.id.img));
        helper
                .setVisible(R.id.play, item.getType() == 1 ? true : false)
                .setOnClickListener(R.id.img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getType() == 0){
                    // When every entry is an image, the layout position indexes imageUrls
                    // directly; otherwise one is subtracted. That lines up when one non-image
                    // entry comes first: with a video then images, tapping position 2 opens index
                    // 1.
                    int position = imageUrls.size() == evaluateImages.size() ? helper.getLayoutPosition() : (helper.getLayoutPosition() - 1);
                    ImageBrowserHelper.getInstance().showImageBrowser(mContext, position, imageUrls, (ImageView) v);
                }else {
                    boolean canUse = TbsVideo.canUseTbsPlayer(mContext);
                    if (canUse){
                        TbsVideo.openVideo(mContext, item.getVideoUrl());
                    }

                }
            }
        });
        ;

    }
}
