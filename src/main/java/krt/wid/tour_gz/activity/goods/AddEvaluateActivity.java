/*
 * Lets a user review an ordered item. loadData fetches the order summary by the Intent's id and
 * shows its image, name, price and spec, with the star rating preset to five. Below that, a
 * two-page pager holds a picture fragment and a video fragment, and a radio group is kept in step
 * with the pager in both directions. The release button hands the order id, the typed text and the
 * rating to an externally set submit listener; the activity itself sends no request for it.
 * Activity results for the picture page are forwarded to the picture fragment.
 */
package krt.wid.tour_gz.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.willy.ratingbar.BaseRatingBar;

import java.util.concurrent.TimeUnit;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.EvaluateOrderInit;
import krt.wid.tour_gz.fragment.TalkPicFragment;
import krt.wid.tour_gz.fragment.TalkVideoFragment;
import krt.wid.tour_gz.manager.TitleManager;

import io.reactivex.functions.Consumer;
import unnamed.ImageLoadUtil;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * 评论
 */
public class AddEvaluateActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rating)
    BaseRatingBar rating;
    @BindView(R.id.shopping)
    EditText shopping;
    @BindView(R.id.picture)
    RadioButton picture;
    @BindView(R.id.video)
    RadioButton video;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.release)
    Button release;
    /**
     * Mirrors the rating bar as text; for example, 4.5 is shown as "4.5分".
     */
    @BindView(R.id.scroe)
    TextView scroe;

    /**
     * Both fragments are created lazily by the pager adapter and cached here. picFragment can also
     * be recovered from the fragment manager in onActivityResult.
     */
    private TalkPicFragment picFragment;
    private TalkVideoFragment videoFragment;
    private String orderId;
    private EvaluateOrderInit orderInit;

    /**
     * Must be called before the user taps release; until then, taps do nothing.
     */
    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    private OnSubmitListener submitListener;
    @Override
    public int bindLayout() {
        return R.layout.activity_addevaluate;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("id");
        new TitleManager(this).addText("评论");
        initPager();
        // throttleFirst keeps only the first tap in each one-second window, so a double tap
        // produces a single onSubmit call.
        RxView.clicks(release).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (submitListener != null) {
                    // The rating is read from the bar at tap time, so it reflects the user's last
                    // change.
                    submitListener.onSubmit(orderId, shopping.getText().toString(), rating.getRating());
                }
            }
        });
    }

    private void initPager() {
        viewpager.setAdapter(new EvaluatePagerAdapter(getSupportFragmentManager()));
        radiogroup.setOnCheckedChangeListener(this);
        // A swipe updates the radio buttons. Checking a button then runs onCheckedChanged, which
        // points the pager at the page it is already on.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    picture.setChecked(true);
                    video.setChecked(false);
                } else {
                    picture.setChecked(false);
                    video.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadData() {

        // The order id is sent with an empty user field and the saved token.
        OkGo.<Result<EvaluateOrderInit>>post(ServerConfig.apiUrl("evaluateOrderInit"))
                .params("id", orderId)
                .params("user", "")
                .params("token", spUtil.getToken())
                .execute(new JsonCallback<Result<EvaluateOrderInit>>() {
                    @Override
                    public void onSuccess(Response<Result<EvaluateOrderInit>> response) {
                        Result<EvaluateOrderInit> result = response.body();
                        // On failure, the server message is shown as a toast and the header views
                        // keep their layout defaults.
                        if (result.isSuccess()) {
                            orderInit = result.data;
                            showOrderInfo();
                        } else {
                            ToastUtil.showToast(AddEvaluateActivity.this, result.msg);
                        }
                    }
                });

    }

    /**
     * Requires orderInit to be set; it is called only from the successful response.
     */
    private void showOrderInfo() {
        ImageLoadUtil.loadImage(this, orderInit.getImg(), img);
        title.setText(orderInit.getGoods_name());
        price.setText("￥" + orderInit.getTotalPrice());
        content.setText(orderInit.getGoods_gsp_val());
        // The rating is preset before the listener is attached, so this change does not reach the
        // listener, and the initial label is written directly on the next line.
        rating.setRating(5.0f);
        scroe.setText(rating.getRating() + "分");
        rating.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                scroe.setText(v + "分");
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switches on the group's checked id rather than the i argument. Ids other than the two
        // buttons are ignored.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.picture:
                viewpager.setCurrentItem(0);
                break;
            case R.id.video:
                viewpager.setCurrentItem(1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped before any forwarding.
        if (data == null) return;
        switch (requestCode) {
            case 105:
                if (picFragment == null) {
                    // FragmentPagerAdapter tags its pages "android:switcher:<pager
                    // id>:<position>". This lookup therefore finds the picture page held by the
                    // fragment manager when the field is still null, for example after the
                    // activity was recreated.
                    picFragment = (TalkPicFragment) getSupportFragmentManager()
                            .findFragmentByTag("android:switcher:" + viewpager.getId() + ":0");
                }
                if (picFragment != null) {
                    picFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Returns the same fragment instance for a position on every call and creates it on first use.
     * Closing either fragment finishes the whole activity.
     */
    class EvaluatePagerAdapter extends FragmentPagerAdapter {

        public EvaluatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (picFragment == null) {
                    picFragment = new TalkPicFragment();
                    picFragment.setListener(new OnCloseListener() {
                        @Override
                        public void onClose() {
                            finish();
                        }
                    });
                    return picFragment;
                } else {
                    return picFragment;
                }
            } else {
                if (videoFragment == null) {
                    videoFragment = new TalkVideoFragment();
                    videoFragment.setListener(new OnCloseListener() {
                        @Override
                        public void onClose() {
                            finish();
                        }
                    });
                    return videoFragment;
                } else {
                    return videoFragment;
                }
            }
        }

        @Override
        public int getCount() {
            // The page count is fixed at two: position 0 is pictures and any other position is
            // video.
            return 2;
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnSubmitListener {
        void onSubmit(String oid, String ocomment, float ograde);
    }
}
