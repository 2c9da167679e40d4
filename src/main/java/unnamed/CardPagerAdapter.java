/*
 * Feeds a card carousel: addCell appends data, instantiateItem inflates a card page, loads its
 * image and wires a click that opens a detail or web screen, and destroyItem removes it. The
 * adapter also records each live CardView by position and the first card's elevation, which
 * callers read through CardSource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.goods.FuncDetailActivity;
import krt.wid.tour_gz.bean.cell.Cell94;

/**卡片轮播适配器*/
public class CardPagerAdapter extends PagerAdapter implements CardSource {
    /**
     * Used to start activities from the card click listeners.
     */
    private Context context;
    /**卡片*/
    private List<CardView> cardViews;
    /**轮播数据*/
    private List<Cell94> cells;
    /**
     * Zero until the first page is instantiated; then taken from that card and kept.
     */
    private float baseElevation;

    public CardPagerAdapter ( Context context) {
        this.context = context;
        this.cells = new ArrayList<>();
        this.cardViews = new ArrayList<>();
    }

    /**
     * Each cell gets a null slot in cardViews so both lists keep the same size and index; the slot
     * is filled only when the page is instantiated.
     */
    public void addCell( Cell94 entity) {
        cardViews.add(null);
        cells.add(entity);
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null for a page that is not instantiated yet or was already destroyed.
        return cardViews.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the data list, not from the created cards.
        return cells.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_cell94_child, container, false);

        // The pager adapter must add the page to the container itself before returning it.
        container.addView(view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        ImageView iv = (ImageView) view.findViewById(krt.wid.mylibs.R.id.img);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is created, so the click reads the cell at
                // that index at click time.
                String clickType = cells.get(position).getPara().getType();
                switch (clickType) {
                    // Both detail types open the same detail screen, passing the type, the cell
                    // name as title, and the item's id and url.
                    case "queryEnterpriceDetails":
                    case "queryGoodsDetails":
                        context.startActivity(new Intent(context, FuncDetailActivity.class)
                                .putExtra("type", cells.get(position).getPara().getType())
                                .putExtra("title", cells.get(position).getName())
                                .putExtra("id", cells.get(position).getPara().getItem().getId())
                                .putExtra("url", cells.get(position).getPara().getItem().getUrl())
                        );
                        break;
                    // A url type opens the web view with the item's url; any other type does
                    // nothing on click.
                    case "url":
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url", cells.get(position).getPara().getItem().getUrl()));
                        break;
                }
            }
        });
        ImageLoadUtil.loadImageWithPlaceholder(container.getContext(),  cells.get(position).getImg(), R.drawable.default_load, iv);
        // For example, a card elevation of 2 gives a maximum elevation of 2 × 8 = 16 for every
        // card.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(baseElevation * CardSource.ELEVATION_SCALE);
        // Records the live card so getCardView can hand it out for this position.
        cardViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot so a removed page's card is no longer returned by getCardView.
        cardViews.set(position, null);
    }
}
