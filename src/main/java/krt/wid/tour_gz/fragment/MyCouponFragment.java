/*
 * Shows one coupon category as a card, with the background and logo chosen by couponType and a
 * count line built from count. setCount and setCouponType must be called before the view is built,
 * because initView reads both. onSaveInstanceState and onCreate carry the two values across
 * recreation. Tapping the card opens MyCouponListActivity with a shared-element transition on the
 * logo, passing the type and the count.
 */
package krt.wid.tour_gz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.coupon.MyCouponListActivity;
import krt.wid.tour_gz.base.BaseFragment;

public class MyCouponFragment extends BaseFragment {

    private String count;
    private int couponType;

    @BindView(R.id.count)
    TextView countTv;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.bg)
    ImageView bg;

    /**
     * Returns this so the two setters can be chained after construction.
     */
    public MyCouponFragment setCount(String count) {
        this.count = count;
        return this;
    }

    public MyCouponFragment setCouponType(int couponType) {
        this.couponType = couponType;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are restored only when a saved state exists; on first creation the values from
        // the setters are kept.
        if (savedInstanceState != null) {
            count = savedInstanceState.getString("count");
            couponType = savedInstanceState.getInt("couponType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("count", count);
        outState.putInt("couponType", couponType);
    }

    @Override
    protected void initView(View view) {
        // Types 0 to 4 each pick a matching background and logo pair; any other value leaves the
        // layout's own images.
        switch (couponType) {
            case 0:
                bg.setImageResource(R.mipmap.lq);
                logo.setImageResource(R.mipmap.lqlogo);
                break;
            case 1:
                bg.setImageResource(R.mipmap.zq);
                logo.setImageResource(R.mipmap.zqlogo);
                break;
            case 2:
                bg.setImageResource(R.mipmap.hq);
                logo.setImageResource(R.mipmap.hqlogo);
                break;
            case 3:
                bg.setImageResource(R.mipmap.jq);
                logo.setImageResource(R.mipmap.jqlogo);
                break;
            case 4:
                bg.setImageResource(R.mipmap.smq);
                logo.setImageResource(R.mipmap.smqlogo);
        }
        // The text is "共" + count + "张", with only the count part enlarged. For count "5", the
        // span covers index 0 to 1 of the inserted string. count must be non-null, because its
        // length is read.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("共");
        SpannableString spannableString = new SpannableString(count);
        // The true argument makes the size 30 dp rather than 30 px.
        spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append("张");
        countTv.setText(builder);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(2131296804)
    public void onClick() {
        // "shareElement" must match the transition name on the receiving screen's view for the
        // logo animation to link the two screens.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), logo, "shareElement");
        Bundle bundle = options.toBundle();
        // The list screen receives the category as "type" and the count string as "num".
        startActivity(new Intent(getActivity(), MyCouponListActivity.class).putExtra("type", couponType).putExtra("num", count), bundle);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my_coupon;
    }

}
