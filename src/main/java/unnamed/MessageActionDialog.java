/*
 * Popup listing the actions for one chat message: delete always, copy for text messages, and
 * recall when the caller marks it recallable or the current user sent it no more than 120 seconds
 * ago. The constructor builds everything, sized to half the screen width, and fills the item list
 * before creating the adapter over that list. Tapping a row passes its label to the ActionListener
 * and closes the dialog, so the listener has to match on these label strings.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import krt.wid.tour_gz.R;

public class MessageActionDialog extends Dialog {
    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private ActionAdapter adapter;
    private List<String> items = new ArrayList<>();
    private Message message;
    private boolean isRecallable;
    private ActionListener actionListener;
    private AppPreferences userManager;
    private String datePattern = "yyyy-MM-dd HH:mm:ss";

    public MessageActionDialog(Context context, Message message, boolean isRecallable, ActionListener listener) {
        super(context);
        this.context = context;
        this.message = message;
        this.isRecallable = isRecallable;
        this.actionListener = listener;
        this.userManager = new AppPreferences(this.context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        // Half the screen width (times 5/10); the cast requires the context to be an Activity.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(getScreenWidth((Activity)context)*5/10,ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestFeature has to run before setContentView, otherwise the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // An empty BitmapDrawable leaves the window background transparent, so only the layout's
        // own background shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView,params);
        // Must run before the adapter below is created, since the adapter is given this same list.
        initItems();
        recyclerView= (RecyclerView) contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter=new ActionAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this.context,DividerItemDecoration.VERTICAL, R.drawable.shape_divider1));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Calls the listener passed to the constructor, then closes the dialog.
               listener.onAction(items.get(position));
              MessageActionDialog.this.dismiss();
            }
        });
    }
    /**
     * Order of adds sets the row order: delete, then copy if present, then recall if present.
     */
    private void initItems(){
        items.add("删除消息");
        if(message.getContent() instanceof TextMessage){
            items.add("复制消息");
        }
        if(isRecallable){
            items.add("撤回消息");
        }else{
            // The sender id is parsed as an integer and compared with the signed-in user's number,
            // so a non-numeric sender id throws NumberFormatException here.
            if(Integer.valueOf(message.getSenderUserId())==userManager.getUserInfo().getUserVo().getKrtNo()){
                String time=CommonUtils.formatTimestamp(message.getSentTime(),datePattern);
                long now=System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat(datePattern);
                try {
                    Date start = format.parse(time);
                    // Now is formatted and parsed back with the same pattern, dropping
                    // milliseconds, so the difference is whole seconds; e.g. sent at 10:00:00, now
                    // 10:02:00.700 gives 120000 ms.
                    Date end = format.parse(format.format(now));
                    long diff = end.getTime() - start.getTime();
                    // The 120-second limit is inclusive: 120000 ms gives 120 and still adds
                    // recall.
                    if(diff/1000<=120){
                       items.add("撤回消息");
                    }
                } catch (ParseException e) {
                    // A parse failure only prints the trace, and recall is left out.
                    e.printStackTrace();
                }
            }
        }
    }

    private static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public interface ActionListener{
        void onAction(String label);
    }

    class ActionAdapter extends BaseQuickAdapter {

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // The adapter is raw, so each item arrives as Object and is cast back to its String
            // label.
            String label= (String) item;
            bindText(helper,label);
        }

        public ActionAdapter(@Nullable List<String> data) {
            super(R.layout.item_dialogmesssage, data);
        }

        protected void bindText(BaseViewHolder helper, String label){
            helper.setText(R.id.text,label);
        }
    }
}
