/*
 * Header section of an indexable list that shows a given list of group members, each in an
 * item_contact row with a colored type badge. The list is handed to IndexableHeaderAdapter and
 * also kept as members, which drives getItemCount and getMembers. Clicks report the member to a
 * GroupMemberAdapter listener and, when the adapter is selectable, flip the member's select flag
 * and redraw all rows.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;

public class GroupMemberSectionAdapter extends IndexableHeaderAdapter<GroupMemberDataBean> {

    private Context context;
    private LayoutInflater inflater;
    private GroupMemberAdapter.GroupMemberSelectListener listener;
    private boolean selectable;
    /**
     * This is the same list object the caller passed and the superclass got, so changes to it show
     * up in getItemCount.
     */
    private List<GroupMemberDataBean> members;
    private int selectedIndex;

    public GroupMemberSectionAdapter(Context context, String headerText, String sectionText, List<GroupMemberDataBean> list, boolean selectable) {
        super(headerText, sectionText, list);
        this.members = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectable = selectable;
    }

    public void setListener(GroupMemberAdapter.GroupMemberSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<GroupMemberDataBean> getMembers() {
        return members;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_contact, parent, false);

        return new MemberViewHolder(v);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final GroupMemberDataBean member) {
        MemberViewHolder item = (MemberViewHolder) holder;
        item.nameView.setText(member.getNickname());
        item.checkView.setVisibility(member.isSelect() ? View.VISIBLE : View.GONE);
        // The background must be a GradientDrawable for this cast. mutate() gives this view its
        // own drawable state, so recoloring one badge does not recolor other views that share the
        // same background resource.
        GradientDrawable bg = (GradientDrawable) item.typeView.getBackground().mutate();
        item.typeView.setVisibility(View.VISIBLE);
        // Type "1" uses colorPrimary, "2" uses color_ff9800 and "3" uses color_8BC34A. Any other
        // value leaves the color the drawable already has.
        if (member.getUserType().equals("1")) {
            bg.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else if (member.getUserType().equals("2")) {
            bg.setColor(ContextCompat.getColor(context, R.color.color_ff9800));
        } else if (member.getUserType().equals("3")) {
            bg.setColor(ContextCompat.getColor(context, R.color.color_8BC34A));
        }
        item.typeView.setText(member.getUserTypeStr());
        // This decides the badge's final visibility: an empty or null type label hides it whatever
        // color was chosen above.
        item.typeView.setVisibility(TextUtils.isEmpty(member.getUserTypeStr()) ? View.GONE : View.VISIBLE);

        ImageLoadUtil.loadImageWithDefault(inflater.getContext(), member.getProfilePicture(), R.mipmap.tx, item.avatarView);

        // Rebound on each bind so the captured member is the one this recycled row now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMemberClick(member);
                }

                if (selectable) {
                    member.setSelect(!member.isSelect());
                    // Redrawing reapplies the check mark visibility for every row.
                    notifyDataSetChanged();
                }
            }
        });
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView checkView;
        TextView typeView;


        public MemberViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            avatarView = (ImageView) itemView.findViewById(R.id.icon);
            checkView = (ImageView) itemView.findViewById(R.id.img);
            typeView = (TextView) itemView.findViewById(R.id.groupType);
        }
    }
}
