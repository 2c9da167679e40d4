/*
 * Feeds ContactItem rows to an indexed RecyclerView list: it inflates one layout for index headers
 * and another for contacts, fills each from the bound data, and reports taps through an optional
 * listener that receives the tapped contact's id.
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

/**
 * 通讯录适配器 - 用于联系人列表的适配器
 */
public class SystemContactAdapter extends IndexableAdapter<ContactItem> {

    private LayoutInflater inflater;
    /**
     * selectListener may stay null; it is read at tap time, so setting it after rows are bound
     * still takes effect.
     */
    private ContactSelectListener selectListener;

    public SystemContactAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setListener(ContactSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_system_contact, parent, false);
        return new SystemContactHolder(view);
    }

    /**
     * The header text is set straight from the index string the adapter receives for this header.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexText) {
        ((IndexHolder) holder).indexText.setText(indexText);
    }

    /**
     * holder must be a SystemContactHolder from onCreateContentViewHolder, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ContactItem contact) {
        ((SystemContactHolder) holder).nameText.setText(contact.getIndexLetter());

        // A new click listener replaces the old one on every bind, so a recycled row reports the
        // contact it now shows rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelected(contact.getContactId());
                }
            }
        });
    }

    /**
     * 联系人选择接口
     */
    public interface ContactSelectListener {
        void onSelected(String contactId);
    }

    class SystemContactHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView avatar;

        public SystemContactHolder(View itemView) {
            super(itemView);
            // nameText is looked up with an id from the krt.wid.mylibs resource class, not this
            // app's R, so item_system_contact must contain a view with that id or nameText is
            // null.
            nameText = (TextView) itemView.findViewById(krt.wid.mylibs.R.id.name);
        }
    }

    class IndexHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
