/*
 * Binds each purchased good to an evaluation row holding its image, name, spec, price and count, a
 * star rating, a comment field and a media picker inside a nested RecyclerView. Rating changes,
 * typed comments and recorded video paths are written straight into the row's AddEvaluateBean, so
 * the data list carries the whole evaluation. Each bind creates a new MediaPicker and stores it in
 * playerList at the item's data index. playVideo(pos) later hands that item's photo and video
 * paths to the picker stored for it.
 */
package krt.wid.tour_gz.adapter.buyflow;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.buyflow.AddEvaluateBean;

import unnamed.ImageLoadUtil;
import unnamed.MediaPicker;
import android.support.annotation.Nullable;
/**
 * description:新版添加评论adapter
 */

public class NewAddEvaluateAdapter extends BaseQuickAdapter<AddEvaluateBean, BaseViewHolder> {

    /**
     * One picker is stored per data item, at its index. playVideo(pos) reads index pos, so entry pos must belong to
     * data item pos.
     */
    private List<MediaPicker> playerList=new ArrayList<>();

    public NewAddEvaluateAdapter(@Nullable List<AddEvaluateBean> data) {
        super(R.layout.item_newevaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddEvaluateBean item) {
        bindEvaluate(helper,item);
    }

    protected void bindEvaluate(BaseViewHolder helper, AddEvaluateBean item) {
        ImageLoadUtil.loadImageWithPlaceholder(mContext,item.getImg(),R.drawable.default_load,helper.getView(R.id.img));
        helper.setText(R.id.title,item.getGoods_name())
                .setText(R.id.content,item.getGoods_gsp_val())
                .setText(R.id.price, "￥" + item.getTotalPrice())
                .setText(R.id.count, "x" + item.getGoods_count());

        BaseRatingBar ratingBar=helper.getView(R.id.rating);
        EditText edit=helper.getView(R.id.shopping);
        // The previous bind's watcher is removed so a recycled row stops writing into the bean it
        // showed before.
        Object oldWatcher=edit.getTag(R.id.shopping);
        if (oldWatcher instanceof TextWatcher){
            edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A null stored rating shows 5 stars; otherwise the stored string is parsed with
        // Float.valueOf, so a non-numeric value throws NumberFormatException.
        ratingBar.setRating(item.getDescription_evaluate()==null? 5:Float.valueOf(item.getDescription_evaluate()));


        // For example, a rating of 4.5 shows the label "4.5 星".
        helper.setText(R.id.scroe, ratingBar.getRating() + " 星");

        // Saved text is restored only when it is non-empty and came from the user, and the cursor
        // is moved to its end.
        if (item.getEvaluate_info()!=null&&!item.getEvaluate_info().equals("")&&item.isUserEdit()){
            helper.setText(R.id.shopping,item.getEvaluate_info());
            edit.setSelection(item.getEvaluate_info().length());
        }

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                helper.setText(R.id.scroe, v + " 星");
                item.setDescription_evaluate(v+"");
            }
        });


        RecyclerView mRecycler=helper.getView(R.id.recycler);

        MediaPicker picker=new MediaPicker(mRecycler,helper.getLayoutPosition());
        picker.setOnPathListener(new MediaPicker.OnPathSelectedListener() {
            @Override
            public void onRecordFinished(String path) {
                item.setVideo_local_path(path);
            }
        });

        // indexOf returns the first equal item's index, and the list is padded with nulls so set
        // cannot go out of bounds: binding index 3 while the list holds 1 entry grows it to 4
        // before set(3).
        int index=getData().indexOf(item);
        while (playerList.size()<=index){
            playerList.add(null);
        }
        playerList.set(index,picker);

        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marking the bean as user-edited lets the next bind restore this text.
                item.setUserEdit(true);
                item.setEvaluate_info(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edit.addTextChangedListener(watcher);
        edit.setTag(R.id.shopping,watcher);



        // On the first bind of an unrated item, the default 5 stars shown are stored as "5.0", so
        // the bean carries a rating even if the bar is never touched.
        if (item.getDescription_evaluate()==null){
            item.setDescription_evaluate(ratingBar.getRating()+"");
        }

    }

    /**
     * 把该位置的图片和视频路径交给对应的选择器
     * @param pos
     */
    public void playVideo(int pos){
        // pos must be a data index that has already been bound: an index beyond playerList throws
        // IndexOutOfBoundsException, and a null padding entry throws NullPointerException.
        playerList.get(pos).updateItems(getData().get(pos).getEvaluate_photos_path(),getData().get(pos).getVideo_local_path());
    }
}
