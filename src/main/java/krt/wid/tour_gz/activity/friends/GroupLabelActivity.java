/*
 * Edits up to three group labels and returns them as one comma-separated string. loadLabels splits
 * the incoming "label" extra into a list. It appends the sentinel string "addGroupLabel" while
 * fewer than three entries exist, and that sentinel is drawn as an add tile. Tapping the tile
 * opens an input dialog whose text replaces the sentinel. The title's right button joins the real
 * labels and finishes with RESULT_OK.
 */
package krt.wid.tour_gz.activity.friends;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.util.MTitle;

import unnamed.CommonInputDialog;
import android.support.annotation.Nullable;
public class GroupLabelActivity extends BaseActivity {
	@BindView(R.id.title)
	MTitle title;
	@BindView(R.id.recycler)
	RecyclerView recycler;

	/**
	 * This same list instance is handed to the adapter, so changes here are what the grid shows
	 * after setNewData.
	 */
	private List<String> labels = new ArrayList<>();
	private String initialLabel = "";
	private LabelAdapter labelAdapter;

	@Override
	public void initView() {
		// loadLabels must run before setAdapter because it is what creates labelAdapter. Reversing
		// the order would attach a null adapter.
		recycler.setLayoutManager(new GridLayoutManager(this, 3));
		loadLabels();
		recycler.setAdapter(labelAdapter);
		this.title.setOnRightClickListener(new MTitle.OnRightClickListener() {
			@Override
			public void onRightClick() {
				//返回标签集合字符串，逗号分隔
				Intent intent = new Intent();
				String label = "";
				// The sentinel is removed before joining so it never reaches the result. For
				// example ["a","b"] gives "a,b", and an empty list gives "".
				if (labels.contains("addGroupLabel")) {
					labels.remove("addGroupLabel");
				}
				for (String str : labels) {
					if (TextUtils.isEmpty(label)) {
						label = str;
					} else {
						label = label + "," + str;
					}
				}
				intent.putExtra("labels", label);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override public void loadData() {

	}

	//点击事件
	@Override protected void onClick(View v) {

	}

	@Override public int bindLayout() {
		return R.layout.activity_grouplabel;
	}

	private void loadLabels() {
		// For example, "a,b" gives [a, b] plus the sentinel. Note that String.split drops trailing
		// empty parts, so "a,b," also gives [a, b].
		initialLabel = getIntent().getStringExtra("label");
		if (!TextUtils.isEmpty(initialLabel)) {
			if (initialLabel.contains(",")) {
				for (int i = 0; i < initialLabel.split(",").length; i++) {
					labels.add(initialLabel.split(",")[i]);
				}
			} else {
				labels.add(initialLabel);
			}
		}
		// Three or more incoming labels leave no add tile, so a full set cannot be extended here.
		if (labels.size() < 3) {
			labels.add("addGroupLabel");
		}
		labelAdapter = new LabelAdapter(labels);

		//点击添加一个标签，最多3个
		labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Only the sentinel tile reacts to taps; tapping a real label does nothing.
				if (((String)adapter.getData().get(position)).equals("addGroupLabel")) {
					showLabelInput();
				}
			}
		});
	}

	private void showLabelInput() {
		//文本输入框
		CommonInputDialog dialog = new CommonInputDialog(this, new CommonInputDialog.OnConfirmListener() {
			@Override
			public void onConfirm(String content) {
				// For example, [a, sentinel] plus "b" becomes [a, b, sentinel], and [a, b,
				// sentinel] plus "c" becomes [a, b, c] with no add tile. Removing before adding
				// keeps the sentinel last.
				labels.remove("addGroupLabel");
				labels.add(content);
				if (labels.size() < 3) {
					labels.add("addGroupLabel");
				}
				labelAdapter.setNewData(labels);
			}
		});
		dialog.setContent("群标签", "请输入群标签", 5);
		dialog.show();
	}

	//标签适配器
	class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		/**
		 * Renders each label string, treating the sentinel as the add tile.
		 */
		public LabelAdapter(@Nullable List<String> labels) {
			super(R.layout.item_grouplabel, labels);
		}

		@Override
		protected void convert(BaseViewHolder holder, String label) {
			bindLabel(holder, label);
		}

		protected void bindLabel(BaseViewHolder holder, String label) {
			FrameLayout frame =  holder.getView(R.id.frame);
			// mutate gives this item its own drawable state, so setting the color does not recolor
			// other tiles that share the same background resource.
			GradientDrawable background = (GradientDrawable)frame.getBackground().mutate();
			// The sentinel hides the name text and shows the add icon; any other string does the
			// reverse.
			holder.setVisible(R.id.labelName, !label.equals("addGroupLabel"))
							.setVisible(R.id.add, label.equals("addGroupLabel"));
			if (!label.equals("addGroupLabel")) {
				holder.setText(R.id.labelName, label);
				background.setColor(ContextCompat.getColor(mContext, R.color.color_9ad5f2));
			} else {
				background.setColor(ContextCompat.getColor(mContext, R.color.color_d7d7d7));
			}
		}
	}
}
