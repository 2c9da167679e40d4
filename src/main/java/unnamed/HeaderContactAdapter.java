/*
 * One-row header for an indexable contact list, inflated from header_contact. Binding stores the
 * row's num TextView in countView, and setCount later writes a badge number into it. The row's
 * click listener does nothing.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import krt.wid.tour_gz.R;

public class HeaderContactAdapter extends IndexableHeaderAdapter<String> {

    private TextView countView;

    public HeaderContactAdapter(String headerText, String sectionText, List<String> list) {
        super(headerText, sectionText, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_contact, parent, false);

        return new HeaderViewHolder(v);
    }

    /**
     * The header must be bound first, because countView is assigned in onBindContentViewHolder. Zero hides the
     * badge but keeps its space.
     */
    public void setCount(int count) {
        countView.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        // The text is set even when the count is zero, for example setCount(3) shows "3" and
        // setCount(0) hides a "0".
        countView.setText(String.valueOf(count));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String data) {
        // Setting a listener, even an empty one, makes the header row clickable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Reassigned on every bind, so countView always points to the most recently bound header
        // view.
        countView = (TextView) holder.itemView.findViewById(R.id.num);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row whatever list was passed to the constructor.
        return 1;
    }
}
