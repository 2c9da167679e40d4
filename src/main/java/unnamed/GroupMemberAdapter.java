/*
 * Indexed list adapter for group members, with the same shape as the contact adapter. Title rows
 * show section letters in item_index_contact, and member rows in item_contact show the nickname,
 * an avatar with the default image R.mipmap.tx and a check mark while the member is selected. A
 * click reports the member to the listener, if any, and in selectable mode flips the member's
 * select flag and redraws the list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.yokeyword.indexablerv.IndexableAdapter;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.GroupMemberDataBean;

public class GroupMemberAdapter extends IndexableAdapter<GroupMemberDataBean> {

	private LayoutInflater inflater;
	private GroupMemberSelectListener listener;
	/**
	 * Set once by the constructor and false unless requested. When it is false, clicks only notify
	 * the listener.
	 */
	private boolean selectable;

	public GroupMemberAdapter(Context context) {
		this(context, false);
	}

	public GroupMemberAdapter(Context context, boolean selectable) {
		this.inflater = LayoutInflater.from(context);
		this.selectable = selectable;
	}

	public void setListener(GroupMemberSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_index_contact, parent, false);

		return new IndexViewHolder(v);
	}

	@Override
	public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
		View v = inflater.inflate(R.layout.item_contact, parent, false);

		return new GroupMemberViewHolder(v);
	}

	@Override
	public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
		IndexViewHolder item = (IndexViewHolder) holder;
		item.indexView.setText(index);
	}

	@Override
	public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final GroupMemberDataBean member) {
		GroupMemberViewHolder item = (GroupMemberViewHolder) holder;
		item.nameView.setText(member.getNickname());
		item.checkView.setVisibility(member.isSelect() ? View.VISIBLE : View.GONE);

		ImageLoadUtil.loadImageWithDefault(inflater.getContext(), member.getProfilePicture(), R.mipmap.tx, item.avatarView);

		// A new listener is bound on each bind so a recycled holder acts on the member it now
		// shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onMemberClick(member);
				}

				if (selectable) {
					member.setSelect(!member.isSelect());
					// Redrawing every row makes the check mark match the toggled flag.
					notifyDataSetChanged();
				}
			}
		});
	}

	class IndexViewHolder extends RecyclerView.ViewHolder {
		TextView indexView;

		public IndexViewHolder(View itemView) {
			super(itemView);

			indexView = (TextView) itemView.findViewById(R.id.tv_index);
		}
	}

	class GroupMemberViewHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		ImageView avatarView;
		ImageView checkView;

		public GroupMemberViewHolder(View itemView) {
			super(itemView);

			nameView = (TextView) itemView.findViewById(R.id.name);
			avatarView = (ImageView) itemView.findViewById(R.id.icon);
			checkView = (ImageView) itemView.findViewById(R.id.img);
		}
	}

	/**
	 * Click callback for member rows. GroupMemberSectionAdapter reuses this interface too.
	 */
	public interface GroupMemberSelectListener {
		void onMemberClick(GroupMemberDataBean member);
	}
}
