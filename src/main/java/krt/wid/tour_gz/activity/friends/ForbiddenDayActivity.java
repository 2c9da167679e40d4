/*
 * Lets the user pick a mute duration for a group member and submits it to the server. A
 * single-choice list of five rows shows four fixed durations plus a custom row. Tapping the last
 * row opens a day/hour/minute picker, whose result goes into customMinutes and is shown on that
 * row. Tapping any other row clears the custom text and value. The confirm button maps
 * selectedIndex to minutes and posts it with ids taken from the launching intent; on success a
 * local broadcast is sent and the screen closes.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.util.MTitle;

import android.support.annotation.Nullable;
import com.bigkoo.pickerview.OptionsPickerView;
import unnamed.ServerConfig;
import unnamed.ToastUtil;

/**
 * Discription:禁言时长
 *
 */

public class ForbiddenDayActivity extends BaseActivity {
  @BindView(R.id.title) MTitle title;
  @BindView(R.id.recycler) RecyclerView recycler;

  /**
   * Row models in label order; a row's index here equals selectedIndex, and the last index is the
   * custom row.
   */
  private List<ForbiddenTimeItem> items = new ArrayList<>();
  private ForbiddenTimeAdapter dayAdapter;
  /**
   * Parallel to defaultChecked. The last entry must stay the custom option, because the click
   * handler and the adapter both treat the last position as custom.
   */
  private String[] durationLabels = new String[]{"10分钟", "1小时", "12小时", "1天", "自定义"};
  /**
   * Initial selection is the first row, matching selectedIndex 0.
   */
  private boolean[] defaultChecked = new boolean[]{true, false, false, false, false};
  private int selectedIndex = 0;

  /**
   * Picker wheel values as strings, filled by fillOptions: days 0–29, hours 0–23, minutes 0–59.
   */
  List<String> dayOptions = new ArrayList<>();
  List<String> hourOptions = new ArrayList<>();
  List<String> minuteOptions = new ArrayList<>();


  @Override
  public int bindLayout() {
    return R.layout.activity_forbiddenday;
  }

  @Override
  @OnClick(R.id.sure)
  protected void onClick(View v) {
    // Fixed rows map directly to minutes: index 2 gives 12*60 = 720 and index 3 gives 24*60 =
    // 1440. Index 4 takes customMinutes.
    int minute;
    switch (selectedIndex) {
      case 0:
        minute = 10;
        break;
      case 1:
        minute = 60;
        break;
      case 2:
        minute = 12 * 60;
        break;
      case 3:
        minute = 24 * 60;
        break;
      case 4:
        minute = customMinutes;
        break;
      default:
        minute = -1;
        break;
    }
    // -1 comes from the default branch, or from the custom row when no picker value is set.
    // customMinutes starts at -1 and is reset to -1 whenever a fixed row is tapped.
    if (minute == -1) {
      ToastUtil.showToast(this, "请先设置禁言时长");
      return;
    }

    submitForbidden(minute);
  }

  @Override
  public void initView() {
    setupList();
    fillOptions();
  }

  private void setupList() {
    // One item per label, pre-selected according to defaultChecked.
    for (int i = 0; i < durationLabels.length; i++) {
      ForbiddenTimeItem item = new ForbiddenTimeItem();
      item.setSelected(defaultChecked[i]);
      item.setLabel(durationLabels[i]);
      items.add(item);
    }
    recycler.setLayoutManager(new LinearLayoutManager(this));
    dayAdapter = new ForbiddenTimeAdapter(items);
    recycler.setAdapter(dayAdapter);
    dayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The last position opens the picker. Any other row wipes the custom text and value, so a
        // stale custom duration cannot be submitted later.
        if (position == dayAdapter.getData().size() - 1) {
          showTimePicker();
        } else {
          dayAdapter.getData().get(dayAdapter.getData().size() - 1).setCustomText("");
          dayAdapter.notifyItemChanged(dayAdapter.getData().size() - 1);
          customMinutes = -1;
        }
        // Updated even when the row was already selected, so it always follows the latest tap.
        selectedIndex = position;
        boolean selected = ((ForbiddenTimeItem) adapter.getData().get(position)).isSelected();
        // Only acts when the tapped row was not yet selected. At most one row is selected, so the
        // loop clears the first selected row it finds, then the tapped row is selected. Both rows
        // are refreshed.
        if (selected == false) {
          for (int i = 0; i < dayAdapter.getData().size(); i++) {
            if (dayAdapter.getData().get(i).isSelected()) {
              dayAdapter.getData().get(i).setSelected(false);
              dayAdapter.notifyItemChanged(i);
              break;
            }
          }
          dayAdapter.getData().get(position).setSelected(true);
          dayAdapter.notifyItemChanged(position);
        }
      }
    });
  }

  private void fillOptions() {
    // Each wheel string is its own index, so dayOptions.get(d) parses back to d.
    for (int i = 0; i < 30; i++) {
      dayOptions.add(i + "");
    }
    for (int i = 0; i < 24; i++) {
      hourOptions.add(i + "");
    }
    for (int i = 0; i < 60; i++) {
      minuteOptions.add(i + "");
    }
  }

  /**
   * Custom duration in minutes, where -1 means not set. Only the picker callback assigns it, and
   * taps on fixed rows reset it.
   */
  private int customMinutes = -1;

  private void showTimePicker() {
    // The picker opens at day 2, hour 0, minute 0, and its wheels do not wrap.
    OptionsPickerView pvTime = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int d, int h, int m, View v) {
        // An all-zero choice is rejected and customMinutes keeps its previous value. If nothing
        // valid was picked before, confirming still shows the prompt.
        if (d == 0 && h == 0 && m == 0) {
          ToastUtil.showToast(ForbiddenDayActivity.this, "请至少选中1分钟");
          return;
        }
        // Example: wheels at 2 days, 3 hours, 5 minutes give 2*1440 + 3*60 + 5 = 3065 minutes.
        customMinutes = Integer.valueOf(dayOptions.get(d)) * 24 * 60
                + Integer.valueOf(hourOptions.get(h)) * 60
                + Integer.valueOf(minuteOptions.get(m));
        // Zero parts are skipped, so 0 days, 3 hours, 0 minutes displays as 3小时.
        String dayTime = (d == 0 ? "" : (dayOptions.get(d) + "天"))
                + (h == 0 ? "" : (hourOptions.get(h) + "小时"))
                + (m == 0 ? "" : (minuteOptions.get(m) + "分钟"))
                ;

        // Puts the text on the last (custom) row and redraws it; the click handler sets that row's
        // selected state.
        dayAdapter.getData().get(dayAdapter.getData().size() - 1).setCustomText(dayTime);
        dayAdapter.notifyItemChanged(dayAdapter.getData().size() - 1);

      }
    }).setLabels("天", "小时", "分钟")
            .setCyclic(false)
            .setSelectOptions(2, 0, 0)
            .build();

    // Three independent wheels fed from the lists built in fillOptions.
    pvTime.setNPicker(dayOptions, hourOptions, minuteOptions);
    pvTime.show();

  }

  /**
   * Shows the check image on the selected row and the custom-time text only on the last row. It
   * compares the layout position with the size of items, the list the adapter was built with.
   */
  class ForbiddenTimeAdapter extends BaseQuickAdapter<ForbiddenTimeItem, BaseViewHolder> {
    public ForbiddenTimeAdapter(@Nullable List<ForbiddenTimeItem> data) {
      super(R.layout.item_forbiddentime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForbiddenTimeItem item) {
      helper.setVisible(R.id.img, item.isSelected());
      helper.setText(R.id.timeText, item.label);
      if (helper.getLayoutPosition() == items.size() - 1) {
        helper.setVisible(R.id.customTime, true);
        helper.setText(R.id.customTime, item.getCustomText());
      } else {
        // Other rows get empty custom text, so recycled views never show the custom row's text.
        helper.setVisible(R.id.customTime, false);
        helper.setText(R.id.customTime, "");
      }

    }
  }

  /**
   * Row model holding the label, the selection flag and the custom text; the custom text starts
   * empty and is used only on the last row.
   */
  class ForbiddenTimeItem {
    private boolean selected;
    private String label;
    private String customText = "";

    private ForbiddenTimeItem() {
    }

    public String getCustomText() {
      return customText;
    }

    public void setCustomText(String customText) {
      this.customText = customText;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }

    public String getLabel() {
      return label;
    }

    public void setLabel(String label) {
      this.label = label;
    }
  }


  /**
   * The parameter holds minutes, not days, and is sent as "minute". The member id, group id and
   * nickname come from the krtNo, groupId and nickName extras of the launching intent.
   */
  private void submitForbidden(int day) {

    OkGo.<Result<Object>>post(ServerConfig.groupUserUrl("gag/add"))
            .params("token", spUtil.getToken())
            .params("userId", getIntent().getStringExtra("krtNo"))
            .params("groupId", getIntent().getStringExtra("groupId"))
            .params("nickname", getIntent().getStringExtra("nickName"))
            .params("minute", day + "")
            .execute(new JsonCallback<Result<Object>>() {
              @Override
              public void onSuccess(Response<Result<Object>> response) {
                Result<Object> result = response.body();
                // On success, receivers of action.forbiddenwords are notified before the screen
                // finishes. On failure, the server message is shown and the screen stays open for
                // another try.
                if (result.isSuccess()) {
                  ToastUtil.showToast(ForbiddenDayActivity.this, "禁言成功");
                  LocalBroadcastManager.getInstance(ForbiddenDayActivity.this)
                          .sendBroadcast(new Intent("action.forbiddenwords"));
                  finish();
                } else {
                  ToastUtil.showToast(ForbiddenDayActivity.this, result.msg);
                }


              }
            });
  }


  @Override
  public void loadData() {

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


}
