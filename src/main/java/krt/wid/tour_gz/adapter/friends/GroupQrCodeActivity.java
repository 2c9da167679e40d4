/*
 * Displays a group's name, picture and QR code and lets the user save or share the QR card as a
 * PNG. initView reads the name, picture URL and group id from intent extras, shows the header,
 * posts the id and token to group/qrcode and turns the returned string into a 400x400 bitmap. Taps
 * on save and share pass a storage permission request first; when granted, saveOrShareQrCode draws
 * the qrCode_line layout onto a bitmap, writes it to an app folder on external storage, asks the
 * media scanner to index it, then toasts or opens a share dialog.
 */
package krt.wid.tour_gz.adapter.friends;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.ShareInfo;
import krt.wid.util.MTitle;

import com.blankj.utilcode.util.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.QrCodeUtils;
import io.reactivex.functions.Consumer;
import unnamed.ServerConfig;
import unnamed.ImageLoadUtil;
import unnamed.ShareDialog;
import unnamed.ToastUtil;

public class GroupQrCodeActivity extends BaseActivity {


    @BindView(R.id.title)
    MTitle title;
    @BindView(R.id.groupImg)
    ImageView groupImg;
    @BindView(R.id.groupName)
    TextView groupName;
    @BindView(R.id.groupQrCode)
    ImageView groupQrCode;
    @BindView(R.id.qrCode_line)
    LinearLayout qrCodeLine;
    @BindView(R.id.saveQrcode)
    TextView saveQrcode;
    @BindView(R.id.shareQrCode)
    TextView shareQrCode;

    /**
     * Set in initView from intent extras; getStringExtra returns null when an extra is absent,
     * replacing these empty defaults.
     */
    private String groupPic = "";
    private String groupNameText = "";
    private String groupId ;

    @Override
    @OnClick({R.id.saveQrcode, R.id.shareQrCode})
    protected void onClick(View view) {
        // This path calls saveOrShareQrCode with no permission request; initView also attaches
        // permission-checked click streams to the same two buttons.
        switch (view.getId()) {
            case R.id.saveQrcode:
                // The name depends only on the group id, so saving again for one group replaces
                // the same file.
                saveOrShareQrCode(qrCodeLine, "Screenshots" + groupId, 0);
                break;
            case R.id.shareQrCode:
                saveOrShareQrCode(qrCodeLine, "Screenshots" + groupId, 1);
                break;
        }
    }

    @Override
    public void initView() {

        // The extras must be read before showGroupInfo and requestQrCode, which use these fields.
        groupNameText = getIntent().getStringExtra("groupName");
        groupPic = getIntent().getStringExtra("groupPic");
        groupId = getIntent().getStringExtra("groupId") ;
         showGroupInfo() ;
         requestQrCode() ;
        //保存和分享
        RxPermissions rxPermissions = new RxPermissions(this);
        // ensure asks for both storage permissions on every click and emits true only when all are
        // granted; on false nothing is saved.
        RxView.clicks(saveQrcode).compose(rxPermissions.
                ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean) {
                    saveOrShareQrCode(qrCodeLine, "Screenshots" + groupId, 0);
                }

            }
        });
        RxView.clicks(shareQrCode).compose(rxPermissions.
                ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean){
                    saveOrShareQrCode(qrCodeLine, "Screenshots" + groupId, 1);
                }
            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_groupqrcode;
    }

    private void showGroupInfo(){
        groupName.setText(groupNameText);
        ImageLoadUtil.loadCircle(this, groupPic, groupImg);
    }

    private void requestQrCode() {
        OkGo.<Result<String>>post(ServerConfig.apiUrl("group/qrcode"))
                .params("groupId",groupId)
                .params("token", spUtil.getToken())
                .execute(new MCallBack<Result<String>>(this) {
                    @Override
                    public void onSuccess(Response<Result<String>> response) {
                        Result result = response.body();
                        // On success data holds the text to encode in the QR code; otherwise the
                        // server's msg is shown as a toast.
                        if (result.isSuccess()){
                            showQrCode(result.data.toString());
                        }else {
                            ToastUtil.showToast(GroupQrCodeActivity.this,result.msg);
                        }

                    }

                    @Override
                    public void onError(Response<Result<String>> response) {
                        // Failures are left to MCallBack's own error handling.
                        super.onError(response);
                    }
                });
    }
    /**
     * 设置二维码
     */
    private void showQrCode(String qrString) {
        Bitmap bitmap = QrCodeUtils.createQrCode(qrString, 400, 400,null);
        groupQrCode.setImageBitmap(bitmap);
    }
    /**
     * 保存或者分享二维码，0为直接保存，1为分享
     *
     * @param view     要截图的view
     * @param fileName 文件名（不含扩展名）
     */
    private void saveOrShareQrCode(View view, String fileName, int num) {
        // With group id 7 this gives Screenshots7.png.
        fileName = fileName + ".png";
        // The file goes into the app directory on external storage. That directory is created
        // here if it does not exist yet.
        String path = Environment.getExternalStorageDirectory().getPath()
                + File.separator + AppUtils.getAppName();
        new File(path).mkdirs();
        String filepath = path + File.separator;

        // The view must already be laid out, since its current width and height size the bitmap; a
        // zero size makes createBitmap throw.
        Bitmap loadBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(loadBitmap);
        // White is painted first so transparent parts of the layout come out white in the PNG.
        c.drawColor(ContextCompat.getColor(this, R.color.white));
        view.draw(c);


        File f = new File(filepath, fileName);
        // An older file of the same name is removed first, so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 does not change the output.
            loadBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); //刷新相册
            Uri uri = Uri.fromFile(f);
            intent.setData(uri);
            sendBroadcast(intent); // 发送广播

            // 0 only saves and toasts; any other value, such as 1 from the share button, opens
            // ShareDialog on the saved file's path.
            if (num == 0) {
                ToastUtil.showToast(this, "群二维码保存成功");
            } else {
                ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setPath(f.getPath());
                    ShareDialog shareDialog = new ShareDialog(this, shareInfo);
                    shareDialog.show();
            }

            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both failure branches show the same failure toast after printing the stack trace.
            ToastUtil.showToast(this, "群二维码保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "群二维码保存失败");
        }
    }
}
