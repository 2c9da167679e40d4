/*
 * Runs the search screen, in which a history fragment and a hidden result-list fragment share one
 * container and typing switches between them. Text changes are debounced by 600 ms and handled on
 * the main thread. A non-empty query goes to the result fragment together with the enterPriceNo
 * extra and brings that fragment into view, while an empty box brings the history back. The
 * keyboard's search action instead saves the keyword to history and opens a separate result
 * screen. Back, pausing and cancel either return to the history view or close the screen, and
 * onDestroy disposes the subscription.
 */
package krt.wid.tour_gz.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.concurrent.TimeUnit;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.fragment.SearchFragment;
import krt.wid.tour_gz.fragment.SearchResultListFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_et)
    EditText mSearch;
    @BindView(R.id.clear)
    ImageView clear;

    /**
     * The wait after the last keystroke before a query runs; each change within this window
     * restarts it, so typing "abc" quickly produces one search, for "abc".
     */
    private final int debounceMillis = 600;

    private SearchFragment searchFragment;
    private SearchResultListFragment resultFragment;
    private String enterPrice;
    private Disposable textChangesDisposable;


    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

        searchFragment = new SearchFragment();
        resultFragment = new SearchResultListFragment();

        // A missing extra becomes "", so resultFragment.search never receives null for it.
        if (getIntent().getStringExtra("enterPriceNo")==null) {
            enterPrice = "";
        }else {
            enterPrice = getIntent().getStringExtra("enterPriceNo");
        }

        // Both fragments are added once and are afterwards only shown or hidden, so the result
        // fragment keeps its state between queries.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_content, searchFragment)
                .add(R.id.search_content, resultFragment)
                .hide(resultFragment)
                .commitAllowingStateLoss();

        // Debounced text changes switch between the history and the result list
        textChangesDisposable = RxTextView.textChanges(mSearch).debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTextChanged((CharSequence) o);
                    }

                    // An empty box hides the clear icon and restores the history view, but only if
                    // history is hidden, which avoids a redundant transaction. Any other text runs
                    // the search first and then reveals the results if they are hidden.
                    public void onTextChanged(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence) ) {
                            clear.setVisibility(View.GONE);
                            if (searchFragment.isHidden()){
                                getSupportFragmentManager().beginTransaction().show(searchFragment).hide(resultFragment).commitAllowingStateLoss();
                            }
                        } else {
                            clear.setVisibility(View.VISIBLE);
                            resultFragment.search(charSequence.toString(),enterPrice);
                            if (resultFragment.isHidden()){
                                getSupportFragmentManager().beginTransaction().hide(searchFragment).show(resultFragment).commitAllowingStateLoss();
                            }
                        }
                    }
                });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the enter key when the editor sends no specific action id.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {

                    String keyword = mSearch.getText().toString().trim();

                    if (TextUtils.isEmpty(keyword)) {
                        Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                        // Returning false on empty input leaves the event unconsumed.
                        return false;
                    }

                    startActivity(new Intent(SearchActivity.this, SearchResultActivity.class)
                            .putExtra("keyword", keyword));
                    // The keyword is stored only after the result screen is started, and only when
                    // it is non-empty after trimming.
                    spUtil.addSearchHistory(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.clear)
    public void clear() {
        mSearch.setText("");
        // Emptying the text also reaches the debounced handler, which restores history; hiding the
        // icon here makes it disappear without waiting 600 ms.
        clear.setVisibility(View.GONE);
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        finish();
        hideInput();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets it to history with an empty box, so returning never shows
        // stale results.
        if (resultFragment != null && !resultFragment.isHidden()){
            getSupportFragmentManager().beginTransaction().hide(resultFragment).show(searchFragment).commitAllowingStateLoss();
            mSearch.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the text-change stream from touching fragments after destroy.
        if (textChangesDisposable != null) {
            textChangesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the result list, and only from the history view does it close the
        // activity.
        if (resultFragment != null && !resultFragment.isHidden()){
            getSupportFragmentManager().beginTransaction().hide(resultFragment).show(searchFragment).commitAllowingStateLoss();
            mSearch.setText("");
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
