/*
 * Lists the phone's contacts in an indexable list and checks whether a tapped number belongs to a
 * registered user. loadData asks for contact permissions. When both are granted, readContacts runs
 * on an io thread and its list reaches the adapter on the main thread. Selecting a contact posts
 * its phone with the stored token to the isUser endpoint. A toast appears if the number is not in
 * the returned data or the request fails, and nothing else happens when it is found.
 */
package krt.wid.tour_gz.activity.friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.UserInfo;

import me.yokeyword.indexablerv.IndexableLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServerConfig;
import unnamed.ContactItem;
import unnamed.SystemContactAdapter;
import unnamed.RxPermissionHelper;
import unnamed.ToastUtil;

public class SystemContactActivity extends BaseActivity {


    @BindView(R.id.index)
    IndexableLayout mIndexableLayout;
    SystemContactAdapter adapter;
    private UserInfo userInfo;

    @Override
    public int bindLayout() {
        return R.layout.activity_system_contact;
    }

    @Override
    protected void onClick(View v) {
    }

    @Override
    public void initView() {
        // Read here because every registration check needs its token.
        userInfo=spUtil.getUserInfo();
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemContactAdapter(this);

        mIndexableLayout.setAdapter(adapter);
        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        adapter.setListener(new SystemContactAdapter.ContactSelectListener() {
            @Override
            public void onSelected(String phone) {
                checkUserRegistered(phone);
            }
        });
    }

    private void checkUserRegistered(final String phone) {
        OkGo.<Result<Object>>post(ServerConfig.userUrl("isUser")).headers("token",userInfo.getToken())
                .params("phones",phone).execute(new JsonCallback<Result<Object>>() {
            @Override
            public void onSuccess(Response<Result<Object>> response) {
                Result<Object> bean=response.body();
                if(bean.isSuccess()){
                    // Registration is judged by whether the string form of data contains the
                    // phone.
                    if(bean.data.toString().contains(phone)){

                    }else{
                        ToastUtil.showToast(SystemContactActivity.this,"未注册用户");
                    }
                }else{
                    ToastUtil.showToast(SystemContactActivity.this,bean.msg);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData() {
        // Both permissions must be granted; if either is refused, only a toast is shown and the
        // list stays empty.
        RxPermissionHelper.getInstance().requestPermissions(this,new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS},new RxPermissionHelper.PermissionResultListener(){

            @Override
            public void onResult(boolean allGranted) {
                if(allGranted){
                // readContacts queries the content resolver, so it runs on Schedulers.io, and only
                // setDatas touches the adapter on the main thread.
                Observable.create(new ObservableOnSubscribe<List<ContactItem>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ContactItem>> emitter) throws Exception {
                        emitter.onNext(readContacts(SystemContactActivity.this));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<ContactItem>>() {
                            @Override
                            public void accept(List<ContactItem> contacts) throws Exception {
                                adapter.setDatas(contacts);
                            }
                        });}else{
                    ToastUtil.showToast(SystemContactActivity.this,"未授予读取通讯录的权限,请重试!");
            }}
        });

    }

    /**
     * 读取手机联系人
     *
     * @param context
     */
    public List<ContactItem> readContacts(Context context) {
        // One query on raw_contacts yields contact IDs, and for each ID a second query on the data
        // table yields that contact's rows.
        List<ContactItem> items = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Rows come from raw contacts, so a contact joined from several raw contacts gives one
        // item per raw contact, all with the same contactId and data.
        Uri rawContacts_uri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri data_uri = Uri.parse("content://com.android.contacts/data");
        // 从raw_contact表中返回联系人ID
        Cursor cursor = resolver.query(rawContacts_uri, new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
        // 游标从-1位置开始，移动到第一行有效数据开始遍历
        while (cursor.moveToNext()) {
            // 获取联系人的ID号
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));

            // Stays empty when the contact has no name row or no phone row.
            String name = "", phone = "";

            // 根据联系人ID查询data表中对应的联系人数据
            Cursor dataCursor = resolver.query(data_uri,
                    new String[]{
                            StructuredName.MIMETYPE,
                            StructuredName.DATA1},
                    ContactsContract.Data.CONTACT_ID + "=?",
                    new String[]{contactId}, null);
            // 分析data表中对应的类型数据为name/phone数据
            while (dataCursor.moveToNext()) {
                // MIMETYPE and DATA1 are generic data columns, so the same two columns hold both
                // name rows and phone rows.
                String mimetype = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.MIMETYPE));
                String data1 = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.DATA1));
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimetype)) {  // 处理姓名
                    // With several name or phone rows, each overwrites the last, so the final row
                    // the cursor returns is kept.
                    name = data1;
                } else if (Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {  // 处理号码
                    phone = data1;
                    // Only spaces are removed, e.g. "123 4567 8901" becomes "12345678901"; dashes
                    // and other characters stay.
                    phone = phone.replace(" ", "");
                }
            }
            // Items are added even when name or phone stayed empty.
            ContactItem item = new ContactItem(contactId, name, phone);
            dataCursor.close();
            items.add(item);
        }
        cursor.close();
        return items;
    }

}
