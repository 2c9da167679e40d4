/*
 * Bottom sheet that lists the device's share targets for one ShareInfo in a four-column grid.
 * Targets come from the package manager: the plain-text ACTION_SEND handlers plus the first WeChat
 * timeline activity found by a second query, sorted so that Tencent packages come first. Tapping
 * the WeChat session or timeline entry sends a webpage message through the WeChat SDK. Any other
 * entry gets an explicit ACTION_SEND intent carrying title, URL and app name as text. Of the
 * Tencent IUiListener callbacks, only onComplete acts, closing the sheet.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.tour_gz.manager.MViewHolder;
import android.support.design.widget.BottomSheetDialog;

public class ShareDialog implements IUiListener {
    private Context context;
    private RecyclerView recyclerView;
    private ShareTargetAdapter adapter;
    private ShareInfo shareInfo;
    private BottomSheetDialog dialog;
    private IWXAPI wxApi;
    private Tencent tencentApi;
    public ShareDialog(Context context, ShareInfo shareInfo){
        this.context=context;
        this.shareInfo=shareInfo;
        wxApi= WXAPIFactory.createWXAPI(context, null);
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // Registration must happen before shareToWeChat calls sendReq on this API object.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        dialog=new BottomSheetDialog(context);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_bottom_share,null,false);
        recyclerView= (RecyclerView) view.findViewById(R.id.recycler);
        dialog.setContentView(view);
        initRecyclerView();
    }

    private void initRecyclerView(){
        // Targets are queried and sorted once here and not refreshed while this dialog exists.
        adapter=new ShareTargetAdapter(getShareTargets());
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own sorted list, so the position matches the tile that
                // was tapped.
                ResolveInfo info= ShareDialog.this.adapter.getData().get(position);
                // WeChat entries are recognised by activity class name: the session share activity
                // maps to type 0 and the timeline one to type 1, and both go through the SDK
                // instead of their intents.
                if(info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")){
                    shareToWeChat(0);
                }else if(info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")){
                    shareToWeChat(1);
                }else{
                    shareToApp(info);
                }
                // Closed right after starting the share, whichever path ran.
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onComplete(Object data) {

        // Only completion closes the sheet; onCancel and onError do nothing.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(UiError uiError) {

    }

    class ShareTargetAdapter extends BaseQuickAdapter<ResolveInfo,MViewHolder>{

        @Override
        protected void convert(MViewHolder helper, ResolveInfo item) {
            bindShareTarget(helper,item);
        }

        public ShareTargetAdapter(@Nullable List<ResolveInfo> data) {
            super(R.layout.item_channel_grid, data);
        }

        protected void bindShareTarget(MViewHolder helper, ResolveInfo resolveInfo){
            helper.setImageDrawable(R.id.iv_image,resolveInfo.loadIcon(mContext.getPackageManager()))
                    .setText(R.id.tv_title,resolveInfo.loadLabel(mContext.getPackageManager()));
        }
    }

    public List<ResolveInfo> getShareTargets() {
        List<ResolveInfo> infoList = queryShareTargets();
        // Collections.sort is stable, so apps keep the package manager's order within the Tencent
        // and non-Tencent groups.
        Collections.sort(infoList, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo o1, ResolveInfo o2) {
                return this.compareTargets(o1, o2);
            }

            public int compareTargets(ResolveInfo o1, ResolveInfo o2) {
                ActivityInfo info1 = o1.activityInfo;
                ActivityInfo info2 = o2.activityInfo;
                // -1 when only o1's package contains com.tencent, 1 when only o2's does, otherwise
                // 0.
                return info1.packageName.contains("com.tencent") && !info2.packageName.contains("com.tencent")?-1:(!info1.packageName.contains("com.tencent") && info2.packageName.contains("com.tencent")?1:0);
            }
        });
        return infoList;
    }
    public ShareDialog show(){
        dialog.show();
        return this;
    }

    private List<ResolveInfo> queryShareTargets() {
        Intent imageShareIntent = new Intent(Intent.ACTION_SEND);
        Intent textShareIntent = new Intent(Intent.ACTION_SEND);
        // This intent, with the combined type string, feeds imageShareList, which is searched only
        // for the WeChat timeline activity; the text/plain intent supplies the returned list.
        textShareIntent.setType("image/*,text/plain");
        imageShareIntent.setType("text/plain");
        PackageManager packageManager = context.getPackageManager();
        List imageShareList = packageManager.queryIntentActivities(textShareIntent, 0);
        List rawTargets = packageManager.queryIntentActivities(imageShareIntent, 0);
        Iterator iterator = imageShareList.iterator();

        // Only the first timeline match is appended to the text/plain results, then the scan
        // stops.
        while(iterator.hasNext()) {
            ResolveInfo info = (ResolveInfo)iterator.next();
            if(info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                rawTargets.add(info);
                break;
            }
        }

        return rawTargets;
    }

    private void shareToWeChat(int type){
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The message is a webpage link built from ShareInfo's URL, title and description.
        webpage.webpageUrl = shareInfo.getUrl();
//初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getDescription();
        // The thumbnail always comes from the app's share_icon drawable, not from ShareInfo.
        Bitmap bmp = BitmapUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.share_icon));
        msg.thumbData = BitmapUtils.bitmapToBytes(bmp, true);
//构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as this request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Type 0 sends to a chat session; any other value sends to the timeline.
        req.scene = type==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void shareToApp(ResolveInfo targetApps){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Naming the component opens the chosen app directly, with no chooser.
        intent.setClassName(targetApps.activityInfo.packageName, targetApps.activityInfo.name);
        ShareInfo info=shareInfo;
        // The text is the title followed directly by the URL, then the app name inside the
        // parentheses that start with 分享自.
        intent.putExtra(Intent.EXTRA_TEXT, info.getTitle()+info.getUrl()+"(分享自"+ this.context.getResources().getString(R.string.app_name)+")");
        this.context.startActivity(intent);
    }

}
