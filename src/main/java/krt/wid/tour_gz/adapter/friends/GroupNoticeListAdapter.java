/*
 * Renders group notices in item_groupnoticelist rows: title, read count, content, publisher with
 * time, and an optional picture that is hidden when the notice has none.
 */
package krt.wid.tour_gz.adapter.friends;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.GroupNoticeListBean;

import unnamed.ImageLoadUtil;
import android.support.annotation.Nullable;
public class GroupNoticeListAdapter extends BaseQuickAdapter<GroupNoticeListBean,BaseViewHolder>{

    public GroupNoticeListAdapter(@Nullable List<GroupNoticeListBean> data) {
        super(R.layout.item_groupnoticelist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupNoticeListBean item) {
    bindItem(helper ,item);

    }

    protected void bindItem(BaseViewHolder helper,GroupNoticeListBean item){
        ImageView img = helper.getView(R.id.img) ;
        // A read count of 12 shows as 12人阅读, and name A with time T shows as "A  T", two spaces
        // between.
        helper.setText(R.id.title,item.getTitle())
                .setText(R.id.readCount ,item.getReadNum()+"人阅读")
                .setText(R.id.content ,item.getContents())
                .setText(R.id.nameandtime ,item.getFbName()+"  "+item.getFbTime()) ;
        // The picture is gone when getPic is null or empty, so such rows close up; the load call
        // still runs after this with that value.
        img.setVisibility(TextUtils.isEmpty(item.getPic())?View.GONE:View.VISIBLE);
        ImageLoadUtil.loadImage(mContext, item.getPic(),img);
    }
}
