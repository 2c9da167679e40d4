/*
 * Provides a quantity stepper inflated from layout_addandsub. The add and sub buttons move count
 * within 1 to maxCount, show it in a read-only text field, and notify the listener after each
 * change. Each button's selected state marks whether it can still change the count. setCountAndMax
 * sets the values and button states directly without notifying the listener.
 */
package krt.wid.tour_gz.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import krt.wid.tour_gz.R;

import android.support.annotation.Nullable;
/**
 * @description 加减按钮
 */
public class AddAndSubButton extends LinearLayout implements View.OnClickListener, TextWatcher {

    TextView addButton;
    TextView subButton;
    EditText countText;

    /**
     * With both starting at 1, neither button changes the count until setCountAndMax raises the
     * maximum.
     */
    int count = 1;
    int maxCount = 1;

    OnCountChangeListener listener;

    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public void setListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Values are stored without clamping. For example, (5, 3) shows 5; one sub click goes to 4,
     * and add stays unselected because 4 is not below 3.
     */
    public AddAndSubButton setCountAndMax(int count, int maxCount) {
        this.count = count;
        this.maxCount = maxCount;
        subButton.setSelected(count > 1);
        addButton.setSelected(count < maxCount);
        countText.setText(count + "");
        return this;
    }

    public AddAndSubButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_addandsub, this);
        addButton = (TextView) findViewById(R.id.button_add);
        addButton.setOnClickListener(this);
        subButton = (TextView) findViewById(R.id.button_sub);
        subButton.setOnClickListener(this);
        countText = (EditText) findViewById(R.id.text_count);
        // Disabled so the count changes only through the buttons; clicks on the field match
        // neither switch case.
        countText.setEnabled(false);
        countText.addTextChangedListener(this);
        countText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_add:
                // Example with max 3: from 2, add gives 3, selects sub and unselects add. Another
                // add is ignored because 3 is not below 3.
                if (count < maxCount) {
                    count++;
                    if (count > 1) {
                        subButton.setSelected(true);
                    }
                    if (count == maxCount) {
                        addButton.setSelected(false);
                    }
                    countText.setText(String.valueOf(count));
                    if (listener != null) {
                        listener.onCountChanged(count);
                    }
                }
                break;
            case R.id.button_sub:
                // The count stays at 1 or above. Going from 2 to 1 unselects sub, and any drop
                // below maxCount reselects add.
                if (count > 1) {
                    count--;
                    if (count <= 1) {
                        subButton.setSelected(false);
                    }
                    if (count < maxCount) {
                        addButton.setSelected(true);
                    }
                    countText.setText(String.valueOf(count));
                    if (listener != null) {
                        listener.onCountChanged(count);
                    }
                }
                break;
        }
    }

    public int getCount() {
        return count;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
