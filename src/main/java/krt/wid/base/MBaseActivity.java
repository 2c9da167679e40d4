package krt.wid.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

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
