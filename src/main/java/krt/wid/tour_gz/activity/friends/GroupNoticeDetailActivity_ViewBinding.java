/*
 * Butter Knife binding for GroupNoticeDetailActivity. The constructor looks up the eight required
 * views and routes taps on the image and the edit button to the activity's onClick. unbind clears
 * the fields and detaches those two listeners.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 类描述：公告详情 ViewBinding
 */
public class GroupNoticeDetailActivity_ViewBinding implements Unbinder {
    private GroupNoticeDetailActivity target;

    /**
     * Keeps the two clickable views so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View viewEditNotice;
    private View viewImg;

    @UiThread
    public GroupNoticeDetailActivity_ViewBinding(GroupNoticeDetailActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupNoticeDetailActivity_ViewBinding(final GroupNoticeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
        target.nameandtime = Utils.findRequiredViewAsType(source, R.id.nameandtime, "field 'nameandtime'", TextView.class);
        target.readCount = Utils.findRequiredViewAsType(source, R.id.readCount, "field 'readCount'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The description names both the field and the method; it is used in the error if the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        viewImg = view;
        // DebouncingOnClickListener forwards the tap to the activity's onClick, which dispatches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editNotice, "field 'editNotice' and method 'onClick'");
        target.editNotice = Utils.castView(view, R.id.editNotice, "field 'editNotice'", TextView.class);
        viewEditNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupNoticeDetailActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.noticeTitle = null;
        target.nameandtime = null;
        target.readCount = null;
        target.view = null;
        target.content = null;
        target.img = null;
        target.editNotice = null;

        // Detaches the click listeners so the views no longer call into the released activity.
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewEditNotice.setOnClickListener(null);
        viewEditNotice = null;
    }
}
