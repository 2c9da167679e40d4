/*
 * Stand-in for OptionsPickerView of Android-PickerView 3.x (com.bigkoo.pickerview), which no
 * registry here serves. Written from the app's calls: a dialog at the bottom of the screen with a
 * cancel button, a title, a submit button and up to three wheels, each followed by its label.
 * With setPicker the second and third wheels follow the choice in the wheel before; with
 * setNPicker the wheels are independent. Submit reports the chosen indexes.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int textSize = 18;
        private String[] labels = new String[3];
        private boolean cyclic;
        private int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels = new String[]{label1, label2, label3};
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected = new int[]{option1, option2, option3};
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView[] labelViews = new TextView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    private OptionsPickerView(final Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = button(context, builder.title, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        final TextView submit = button(context, "确定", builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(value(0), value(1), value(2), submit);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker has setTextSize only from API 29, and it takes pixels, so the builder's
            // sp size is multiplied by scaledDensity here. On older devices the wheels keep the
            // platform's text size, and only the buttons, title and labels use the builder's size.
            if (Build.VERSION.SDK_INT >= 29) wheels[i].setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
            labelViews[i] = new TextView(context);
            labelViews[i].setTextSize(builder.textSize);
            labelViews[i].setText(builder.labels[i] == null ? "" : builder.labels[i]);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
            row.addView(labelViews[i]);
        }
        root.addView(row);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(builder.textSize);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int value(int i) {
        return wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getValue() : 0;
    }

    private void fill(int i, List<?> items, int select) {
        NumberPicker wheel = wheels[i];
        int n = items == null ? 0 : items.size();
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        labelViews[i].setVisibility(wheel.getVisibility());
        if (n == 0) return;
        String[] values = new String[n];
        for (int k = 0; k < n; k++) values[k] = String.valueOf(items.get(k));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(n - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(builder.cyclic);
        wheel.setValue(Math.max(0, Math.min(select, n - 1)));
    }

    /** Linked wheels: the second lists items2[first], the third items3[first][second]. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0, items1, builder.selected[0]);
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheels[0]) fill(1, sub(items2, value(0)), 0);
                fill(2, items3 == null || value(0) >= items3.size() ? null : sub(items3.get(value(0)), value(1)), 0);
            }
        };
        fill(1, sub(items2, value(0)), builder.selected[1]);
        fill(2, items3 == null || value(0) >= items3.size() ? null : sub(items3.get(value(0)), value(1)), builder.selected[2]);
        wheels[0].setOnValueChangedListener(follow);
        wheels[1].setOnValueChangedListener(follow);
    }

    private static <E> List<E> sub(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        fill(0, options1Items, builder.selected[0]);
        fill(1, options2Items, builder.selected[1]);
        fill(2, options3Items, builder.selected[2]);
    }

    public void show() {
        dialog.show();
    }
}
