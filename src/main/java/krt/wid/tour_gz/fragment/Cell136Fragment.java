/*
 * Shows a horizontal strip of items parsed from the JSON string in the "list" argument. Tapping an
 * item opens WebViewActivity with the item's URL, a share flag and the item's theme. Nothing is
 * fetched from the network, so loadData is empty.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.adapter.cell.Cell136Adapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.cell.Cell136;

import unnamed.JsonUtils;

public class Cell136Fragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Starts empty and is replaced in initView by the parsed argument, which the adapter then
     * receives.
     */
    private List<Cell136.ParaBeanX> items = new ArrayList<>();

    public static Cell136Fragment newInstance(String list) {

        Bundle args = new Bundle();
        args.putString("list", list);
        Cell136Fragment fragment = new Cell136Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_cell136;
    }

    @Override
    protected void initView(View view) {
        // The "list" argument must be a JSON array of ParaBeanX objects, as passed to newInstance.
        items = JsonUtils.parseArray(getArguments().getString("list"), Cell136.ParaBeanX.class);

        Cell136Adapter adapter = new Cell136Adapter(items);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation gives the strip layout; Cell137Fragment uses the same layout
        // vertically.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the position always matches what is shown.
                Cell136.ParaBeanX itemBean = (Cell136.ParaBeanX) adapter.getData().get(position);

                // The share extra is true only when the para type is exactly "share". The item's
                // para, its item and its type must be present, because each is dereferenced here.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", itemBean.getPara().getItem().getUrl())
                        .putExtra("share", itemBean.getPara().getType().equals("share"))
                        .putExtra("shareInfo", itemBean.getTheme())
                );

            }
        });
    }

    @Override
    protected void loadData() {

    }


}
