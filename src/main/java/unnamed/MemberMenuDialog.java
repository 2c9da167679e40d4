/*
 * Presents a bottom-sheet list of member actions and reports the tapped index to a listener. The
 * constructor inflates the sheet and calls initMenu, which chooses the items from mode, fills the
 * adapter and wires the cancel button and item clicks.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import android.support.design.widget.BottomSheetDialog;
import android.support.annotation.Nullable;

/**
 * Wraps a BottomSheetDialog rather than extending Dialog; show() and dismiss() delegate to it.
 */
public class MemberMenuDialog {
    private Context context;
    private MenuItemClickListener listener;
    private RecyclerView recyclerView;
    private TextView cancelButton;
    private MemberAdapter menuAdapter;
    private BottomSheetDialog dialog;
    /**
     * The full action list shown when mode is not 0; the order fixes the index each action
     * reports.
     */
    private String[] menuItems = {
            "查看信息",
            "永久禁言",
            "禁言5分钟",
            "查看年卡信息",
            "移除群"};
    /**
     * Same text as menuItems[0], so index 0 means the same action in both modes.
     */
    private String defaultItem = "查看信息";
    /**
     * 0 shows only defaultItem; any other value shows all five items.
     */
    private int mode = 0;

    public MemberMenuDialog(Context context,int mode, MenuItemClickListener listener) {
        this.mode = mode;
        this.context = context;
        this.listener = listener;
        this.dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_friendmember, null, false);
        this.recyclerView = (RecyclerView)view.findViewById(krt.wid.mylibs.R.id.recycler);
        this.cancelButton = (TextView)view.findViewById(R.id.cancel);
        this.dialog.setContentView(view);
        initMenu();
    }

    private void initMenu() {
        List<String> menuList = new ArrayList<>();
        // Created with no data; the list is supplied below by setNewData.
        menuAdapter = new MemberAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(menuAdapter);
        if (mode == 0) {
            menuList.add(defaultItem);
        } else {
            for (int i = 0; i < menuItems.length; i++) {
                menuList.add(menuItems[i]);
            }
        }
        menuAdapter.setNewData(menuList);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, R.drawable.shape_divider1));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item does not dismiss the sheet; only the cancel button and the
                // returned dismiss do. Index 0 in mode 0 matches index 0 in other modes.
                if(listener!=null)
                    listener.onMenuItemClick(mode,position);
            }
        });
    }

    public MemberMenuDialog show() {
        dialog.show();
        return this;
    }

    public MemberMenuDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    /**
     * Binds each action string into the name text view of the item layout.
     */
    class MemberAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        public MemberAdapter( @Nullable List<String> data) {
            super(R.layout.dialog_friendmember_item, data);
        }
        protected void bindItem(BaseViewHolder helper, String item) {
            helper.setText(krt.wid.mylibs.R.id.name,item);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindItem(helper,item);
        }
    }

    public interface MenuItemClickListener {
        void onMenuItemClick(int mode,int index);
    }
}
