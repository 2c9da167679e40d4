/*
 * Shows a welcome sentence built from the "name" and "isFirst" intent extras in the content
 * TextView, and closes the screen when the finish view is clicked. initView sets the text once;
 * loadData does nothing here.
 */
package krt.wid.tour_gz.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;

public class UseSuccessActivity extends BaseActivity {
    private String userName;
    private String firstFlag;


    @BindView(R.id.content)
    TextView content;



    @Override
    public void loadData() {


    }

    @Override
    public void initView() {



        userName = getIntent().getStringExtra("name");
        firstFlag = getIntent().getStringExtra("isFirst");
        // Only when "isFirst" is exactly "1" is the coloured word 首次 placed between the name and
        // the closing phrase; any other value gives the same sentence without it.
        if (firstFlag.equals("1")){
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            //加入文字
            stringBuilder.append("欢迎年卡用户");
            stringBuilder.append(userName);
            SpannableString ss = new SpannableString("首次");

            //设置颜色
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0989e0)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //加入字符串
            stringBuilder.append(ss);
            stringBuilder.append("使用商家特惠福利");
            content.setText(stringBuilder);



        }else {
            content.setText("欢迎年卡用户"+userName+"使用商家特惠福利");
        }


    }

    /**
     * The generated binding class calls this method when the finish view is clicked.
     */
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_use_success;
    }

    @Override
    protected void onClick(View v) {

    }
}
