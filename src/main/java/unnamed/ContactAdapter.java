/*
 * Indexed contact list adapter. IndexableAdapter calls the title hooks for section letters and the
 * content hooks for each ContactEntity, inflating item_index_contact and item_contact. Each
 * contact row shows a name, an avatar and a check mark while the contact is selected. A click
 * first reports the contact to the listener, if one is set. Then, when the adapter was built
 * selectable, it flips the contact's select flag and redraws the whole list so the check mark
 * follows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.yokeyword.indexablerv.IndexableAdapter;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.friends.ContactEntity;

public class ContactAdapter extends IndexableAdapter<ContactEntity> {
    private LayoutInflater inflater;
    private ContactSelectListener listener;
    /**
     * Fixed at construction and false by default. When it is false, clicks only reach the listener
     * and never change a contact's selection.
     */
    private boolean selectable;

    public ContactAdapter(Context context) {
        this(context, false);
    }

    public ContactAdapter(Context context, boolean selectable) {
        this.inflater = LayoutInflater.from(context);
        this.selectable = selectable;
    }

    public void setListener(ContactSelectListener listener) {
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

        return new ContactViewHolder(v);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String section) {
        IndexViewHolder index = (IndexViewHolder) holder;
        index.indexView.setText(section);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ContactEntity contact) {
        ContactViewHolder item = (ContactViewHolder) holder;
        // The remark name wins when it is set. A null or empty remark falls back to the nickname,
        // for example remark "" and nickname "Li" show "Li".
        item.nameView.setText(TextUtils.isEmpty(contact.getRemarkName()) ? contact.getNickname() : contact
                .getRemarkName());
        item.checkView.setVisibility(contact.isSelect() ? View.VISIBLE : View.GONE);

        ImageLoadUtil.loadImage(inflater.getContext(), contact.getProfilePicture(), item.avatarView);

        // A fresh listener is attached on every bind because recycled holders are rebound to other
        // contacts. The contact captured here is always the one currently shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener is called even when the adapter is not selectable, and before
                    // the select flag changes, so it sees the old state.
                    listener.onContactClick(contact);
                }

                if (selectable) {
                    contact.setSelect(!contact.isSelect());
                    // Rebinding every row reapplies the check mark visibility from the new flag.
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

    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView checkView;

        public ContactViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            avatarView = (ImageView) itemView.findViewById(R.id.icon);
            checkView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Row-click callback. It lets the screen react to a tap whether or not selection is enabled.
     */
    public interface ContactSelectListener {
        void onContactClick(ContactEntity contact);
    }
}
