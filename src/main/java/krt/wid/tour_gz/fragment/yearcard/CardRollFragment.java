/*
 * Fills a plain vertical list with YCardRoll rows built from a fixed array of food names, one row
 * per array entry, duplicates included. No network request is made, and loadData does nothing.
 */
package krt.wid.tour_gz.fragment.yearcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.adapter.yearcard.YCardRollAdapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.yearcard.YCardRoll;

public class CardRollFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private List<YCardRoll> items = new ArrayList<>();

    private YCardRollAdapter adapter;

    /**
     * Seven entries give seven rows; repeated names are kept as separate rows.
     */
    private String[] foodNames = new String[]{
            "烤鸡腿", "石板牛肉", "烤鸡腿",
            "烤鸡腿", "石板牛肉", "石板牛肉", "烤鸡腿", };

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new YCardRollAdapter(null);
        mRecyclerView.setAdapter(adapter);
        fillData();
    }

    private void fillData() {
        // The list is cleared first so a repeated fill does not stack a second copy of the rows.
        items.clear();
        for (int i = 0; i < foodNames.length; i++) {
            YCardRoll item = new YCardRoll();
            item.setFoodname(foodNames[i]);
            items.add(item);
        }
        adapter.setNewData(items);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_cardroll;
    }

    @Override
    protected void loadData() {

    }
}
