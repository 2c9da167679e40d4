/*
 * Shows a vertical list of items parsed from the JSON string in the "str" argument. Tapping an
 * item opens WebViewActivity with its URL, its title, a share flag set when the para type is
 * "share", and the title again as shareInfo. Nothing is loaded in loadData.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.adapter.cell.Cell137Adapter;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.cell.Cell137;

import unnamed.JsonUtils;

public class Cell137Fragment extends BaseFragment {


    public static Cell137Fragment newInstance(String str) {

        Bundle args = new Bundle();
        args.putString("str", str);
        Cell137Fragment fragment = new Cell137Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        // Reuses Cell136's layout, which must contain R.id.recycler.
        return R.layout.fragment_cell136;
    }

    @Override
    protected void initView(View view) {
        List<Cell137.ListBean> items = JsonUtils.parseArray(getArguments().getString("str"), Cell137.ListBean.class);
        // Not bound by a field here; the recycler is looked up directly and kept only as a local.
        RecyclerView recycler = view.findViewById(R.id.recycler);
        // The default LinearLayoutManager is vertical, unlike the horizontal strip in
        // Cell136Fragment.
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        Cell137Adapter adapter = new Cell137Adapter(items);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The para, its item and its type are all dereferenced, so each must be present in
                // the parsed JSON.
                Cell137.ListBean itemBean = (Cell137.ListBean) adapter.getData().get(position);

                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", itemBean.getPara().getItem().getUrl())
                        .putExtra("title", itemBean.getTitle())
                        .putExtra("share", itemBean.getPara().getType().equals("share"))
                        .putExtra("shareInfo", itemBean.getTitle())
                );

            }
        });
    }

    @Override
    protected void loadData() {

    }


}
