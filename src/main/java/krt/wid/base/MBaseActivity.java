package krt.wid.base;

import android.os.Bundle;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Screen template of the maker's library: layout, view binding, shared setup, views, data,
 * and the event bus subscription for the life of the screen.
 */
public abstract class MBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        bindButterKnife();
        init();
        initView();
        loadData();
        HermesEventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        HermesEventBus.getDefault().unregister(this);
        unbindButterknife();
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard of the focused view, if it is up.
     */
    public void hideInput() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return the layout of this screen
     */
    public abstract int bindLayout();

    public abstract void bindButterKnife();

    public abstract void unbindButterknife();

    /**
     * Setup shared by every screen, before initView.
     */
    public abstract void init();

    public abstract void initView();

    public abstract void loadData();
}
