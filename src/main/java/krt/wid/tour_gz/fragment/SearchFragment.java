/*
 * Builds a search landing page with two sections: hot keywords from the server and the search
 * history stored through spUtil. History is read in initView and read again on each later resume.
 * Rows can be opened or removed, and a footer clears all of them; every change is written back to
 * storage and the section is hidden when empty. Hot keywords load in loadData and fill a
 * two-column grid. Tapping one records it in history and opens SearchResultActivity with it as the
 * "keyword" extra.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Random;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.search.SearchResultActivity;
import krt.wid.tour_gz.base.BaseFragment;
import krt.wid.tour_gz.bean.KeyWordBean;
import krt.wid.tour_gz.manager.MViewHolder;

import android.support.annotation.Nullable;
import unnamed.ServerConfig;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

public class SearchFragment extends BaseFragment {


    /**
     * Filled by the generated binding class from R.id.hot_recycler.
     */
    @BindView(R.id.hot_recycler)
    RecyclerView hotRecyclerView;

    @BindView(R.id.history_recycler)
    RecyclerView histroyRecyclerView;

    /**
     * Container for the history section; shown or hidden depending on whether stored history is
     * empty.
     */
    @BindView(R.id.history)
    LinearLayout history;

    /**
     * Palette from which the rank badge color is picked.
     */
    private String[] colors = new String[]{"#ff3300", "#ff6633", "#ff0000", "#ff3333", "#ff0033"};

    private HistoryAdapter historyAdapter;
    /**
     * Lets onResume skip its first call, because initView has already loaded the history.
     */
    private boolean firstResume = true;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view) {
        setupHistory();
    }

    @Override
    protected void loadData() {
        // Posts with no parameters; on success the data array is passed on as a JSON string,
        // otherwise the server message is toasted.
        OkGo.<Result<JsonArray>>post(ServerConfig.apiUrl("queryKeywordList"))
                .execute(new MCallBack<Result<JsonArray>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<Result<JsonArray>> response) {
                        Result<JsonArray> result = response.body();
                        if (result.isSuccess()) {
                            String jsonString = result.data.toString();
                            setupHot(jsonString);
                        } else {
                            ToastUtil.showToast(SearchFragment.this.mContext, result.msg);
                        }
                    }
                });
    }

    /**
     * 历史
     */
    private void setupHistory() {
        List<String> histories = spUtil.getSearchHistory();

        // Only makes the section visible; an empty or null history leaves the layout's own
        // visibility unchanged.
        if (histories != null && !histories.isEmpty()) {
            history.setVisibility(View.VISIBLE);
        }

        histroyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new HistoryAdapter(histories);

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_foot_search, null);
        // The footer clears everything: it empties the adapter's list, stores that empty list,
        // then refreshHistory hides the section.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
                spUtil.setSearchHistory(historyAdapter.getData());
                refreshHistory();
            }
        });
        historyAdapter.addFooterView(view);

        // Receives the clicks on the ids registered in convertHistory: content opens the result
        // page and remove deletes one entry.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.content:
                        mContext.startActivity(new Intent(mContext, SearchResultActivity.class)
                                .putExtra("keyword", baseQuickAdapter.getData().get(i).toString()));
                        break;

                    case R.id.remove:
                        // Removes the row first, then stores the adapter's remaining list, so
                        // storage matches the screen.
                        historyAdapter.remove(i);
                        spUtil.setSearchHistory(baseQuickAdapter.getData());
                        refreshHistory();
                        break;
                }
            }
        });

        histroyRecyclerView.setAdapter(historyAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Later resumes reload the history from storage to pick up entries saved while the page
        // was away.
        if (!firstResume) {
            refreshHistory();
        } else {
            firstResume = false;
        }
    }

    /**
     * 刷新
     */
    private void refreshHistory() {
        List<String> histories = spUtil.getSearchHistory();
        // When the history is empty, only the section is hidden; the adapter keeps its old rows.
        if (histories != null && !histories.isEmpty()) {
            history.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(histories);
        } else {
            history.setVisibility(View.GONE);
        }
    }

    /**
     * 热门
     */
    private void setupHot(String jsonString) {
        // Parsed once; the click listener below reads names from this same list by position.
        final List<KeyWordBean> keywords = JsonUtils.parseArray(jsonString, KeyWordBean.class);


        hotRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        KeywordAdapter keywordAdapter = new KeywordAdapter(keywords);
        keywordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Saves the keyword before opening the results page.
                spUtil.addSearchHistory(keywords.get(i).getName());
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class)
                        .putExtra("keyword", keywords.get(i).getName()));
            }
        });
        hotRecyclerView.setAdapter(keywordAdapter);
    }

    /**
     * Binds nothing: convert calls an empty hook, and no item layout id is passed to the
     * superclass.
     */
    class PlaceholderAdapter extends BaseQuickAdapter<String, MViewHolder> {

        public PlaceholderAdapter(@Nullable List<String> data) {
            super(data);
        }

        @Override
        protected void convert(MViewHolder helper, String item) {
            convertEmpty(helper, item);
        }

        protected void convertEmpty(MViewHolder helper, String item) {

        }
    }

    /**
     * Rows use R.layout.item_history, with one search string per row.
     */
    class HistoryAdapter extends BaseQuickAdapter<String, MViewHolder> {

        public HistoryAdapter(@Nullable List<String> data) {
            super(R.layout.item_history, data);
        }

        @Override
        protected void convert(MViewHolder helper, String item) {
            convertHistory(helper, item);
        }


        /**
         * 历史数据
         */
        protected void convertHistory(MViewHolder helper, String item) {
            // Registering both child ids routes their clicks to the adapter's
            // OnItemChildClickListener.
            helper.setText(R.id.content, item)
                    .addOnClickListener(R.id.remove)
                    .addOnClickListener(R.id.content);
        }
    }

    class KeywordAdapter extends BaseQuickAdapter<KeyWordBean, MViewHolder> {
        public KeywordAdapter(@Nullable List<KeyWordBean> data) {
            super(R.layout.item_keyword, data);
        }

        @Override
        protected void convert(MViewHolder helper, KeyWordBean item) {
            convertKeyword(helper, item);
        }

        protected void convertKeyword(MViewHolder helper, KeyWordBean item) {
            // Shows a 1-based rank from the layout position; position 0 shows "1".
            helper.setText(R.id.sort, 1 + helper.getLayoutPosition() + "")
                    .setText(R.id.title, item.getName());

            TextView textView = helper.getView(R.id.sort);
            // mutate() gives this view its own drawable state, so changing its color does not
            // change other badges that share the same background.
            GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground().mutate();
            // The index is drawn from 0 to colors.length - 1 each time a row is bound. A row's
            // color can therefore change when it is rebound.
            int index = new Random().nextInt(colors.length);
            gradientDrawable.setColor(Color.parseColor(colors[index]));
        }
    }
}
