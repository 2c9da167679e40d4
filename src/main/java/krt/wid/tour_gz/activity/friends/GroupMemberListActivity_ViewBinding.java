/*
 * Butter Knife binding for GroupMemberListActivity. The constructor looks up the five required
 * views and assigns them to the activity's fields, and unbind clears them.
 */
package krt.wid.tour_gz.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import krt.wid.tour_gz.R;
import krt.wid.util.MTitle;

import me.yokeyword.indexablerv.IndexableLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 类描述：群成员列表 ViewBinding
 */
public class GroupMemberListActivity_ViewBinding implements Unbinder {
    private GroupMemberListActivity target;

    @UiThread
    public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MTitle.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        target.searchFrame = Utils.findRequiredViewAsType(source, R.id.search_frame, "field 'searchFrame'", FrameLayout.class);
        target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.index, "field 'mIndexableLayout'", IndexableLayout.class);
        target.allMember = Utils.findRequiredViewAsType(source, R.id.allMember, "field 'allMember'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberListActivity target = this.target;
        // The target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.searchEdit = null;
        target.searchFrame = null;
        target.mIndexableLayout = null;
        target.allMember = null;
    }
}
