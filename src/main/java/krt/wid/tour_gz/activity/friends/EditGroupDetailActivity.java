/*
 * Edits a group's name, remark, labels, avatar and cover, starting from a GroupDetailBean passed
 * as JSON in the "data" intent extra. Tapping the cover or avatar asks for storage and camera
 * permissions and opens a one-image Matisse picker, whose local path replaces cover or picUrl. The
 * title's right button compares picUrl and cover with the original bean and uploads whichever
 * changed, avatar first and then cover, swapping each local path for its uploaded URL. Only then
 * does it post group/update. On success it broadcasts a change, writes the new values to the local
 * group cache and closes.
 */
package krt.wid.tour_gz.activity.friends;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.util.ArrayList;
import java.util.List;

import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.base.BaseActivity;
import krt.wid.tour_gz.bean.friends.GroupDetailBean;
import krt.wid.tour_gz.bean.friends.GroupsFriendBean;
import krt.wid.util.MTitle;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;
import unnamed.ServerConfig;
import unnamed.CommonInputDialog;
import unnamed.GroupController;
import unnamed.ImageLoadUtil;
import unnamed.PickerImageEngine;
import unnamed.ImageUploader;
import unnamed.ToastUtil;
import unnamed.JsonUtils;

/** 编辑群详情 */
public class EditGroupDetailActivity extends BaseActivity {
  @BindView(R.id.title)
  MTitle title;
  @BindView(R.id.groupName)
  TextView groupName;
  @BindView(R.id.arrow)
  ImageView arrow;  //箭头图标
  @BindView(R.id.arrow1)
  ImageView arrow1;                  //箭头图标
  @BindView(R.id.groupLabelRev)
  RelativeLayout groupLabelRev;
  @BindView(R.id.label1)
  TextView label1;
  @BindView(R.id.label2)
  TextView label2;
  @BindView(R.id.label3)
  TextView label3;
  @BindView(R.id.groupImgRev)
  RelativeLayout groupImgRev;
  @BindView(R.id.groupNameRev)
  RelativeLayout groupNameRev;
  @BindView(R.id.text)
  TextView text;
  @BindView(R.id.groupBkImg)
  ImageView groupBkImg;
  @BindView(R.id.changeBkImg)
  TextView changeBkImg;
  @BindView(R.id.groupImg)
  ImageView groupImg;
  @BindView(R.id.groupRemark)
  EditText groupRemark;
  @BindView(R.id.text1)
  TextView text1;

  /**
   * Holds the values the screen opened with. The save button compares picUrl and cover against it
   * to decide which images to upload.
   */
  private GroupDetailBean groupDetail = new GroupDetailBean();
  /**
   * Comma-separated group labels, for example "a,b"; at most the first three are displayed.
   */
  private String sign = "";
  /**
   * Holds the original cover URL, then a picked local path, then the uploaded URL that saveGroup
   * sends.
   */
  private String cover = "";//新的群组图片
  /**
   * Group avatar: the original URL, then a local path after picking, then the uploaded URL.
   */
  private String picUrl = "";
  private GroupController presenter;

  @OnClick({R.id.groupLabelRev,R.id.groupNameRev})
  @Override
  protected void onClick(View v) {
    switch (v.getId()){
      case R.id.groupLabelRev:
        // Request code 107 brings the label screen's result back to onActivityResult; the current
        // labels go along as "label".
        startActivityForResult(new Intent(this, GroupLabelActivity.class).putExtra("label",sign),107);
        break;
      case R.id.groupNameRev:
        showNameDialog();
        break;
    }
  }

      @Override
  public void initView() {
    // groupDetail must be parsed before populateViews reads it; setupImagePickers only needs the
    // bound views.
    presenter = new GroupController(this);
    groupDetail = JsonUtils.parseObject(getIntent().getStringExtra("data"), GroupDetailBean.class);
    setupImagePickers();
    populateViews();
    title.setOnRightClickListener(new MTitle.OnRightClickListener() {
      @Override
      public void onRightClick() {
        // There are four cases by which images differ from the original. Both changed uploads the
        // avatar and then the cover; only the avatar uploads it alone; only the cover uploads it
        // alone; neither saves at once. Every path ends in saveGroup.
        if (!picUrl.equals(groupDetail.getPic()) && !cover.equals(groupDetail.getCover())) {
          uploadPic(true);
        } else if (!picUrl.equals(groupDetail.getPic()) && cover.equals(groupDetail.getCover())) {
          uploadPic(false);
        } else if (picUrl.equals(groupDetail.getPic()) && !cover.equals(groupDetail.getCover())) {
          uploadCover();
        } else {
          saveGroup();
        }
      }
    });
  }

  private void populateViews() {
    ImageLoadUtil.loadImage(this, groupDetail.getCover(), groupBkImg);
    ImageLoadUtil.loadCircle(this, groupDetail.getPic(), groupImg);
    groupName.setText(groupDetail.getGroupName());
    groupRemark.setText(groupDetail.getRemark());
    // Seeds the editable copies from the original, so an untouched image compares equal and is not
    // uploaded again.
    picUrl = groupDetail.getPic();
    cover = groupDetail.getCover();
    sign = groupDetail.getSign();
    refreshLabels();
  }

    private void setupImagePickers() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // ensure emits true only when every listed permission is granted, so a denied permission
        // opens no picker.
        RxView.clicks(groupBkImg).compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .CAMERA)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Cover picker: one image, no cropping, camera capture allowed; the result
                    // returns under request code 105.
                    Matisse.from(EditGroupDetailActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(false)
                            .capture(true)  //显示拍摄按钮
                            .enableCrop(false)
                            .captureStrategy(new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(1)
                            .imageEngine(new PickerImageEngine())
                            .forResult(105);
                }
            }
        });
        RxView.clicks(groupImgRev).compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.CAMERA)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Avatar picker: same as the cover picker but with rectangle cropping, and its
                    // result returns under request code 106.
                    Matisse.from(EditGroupDetailActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(false)
                            .capture(true)  //显示拍摄按钮
                            .enableCrop(true)
                            .cropStyle(CropImageView.Style.RECTANGLE)
                            .captureStrategy(new CaptureStrategy(true, "krt.wid.tour_ja.fileprovider"))
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(1)
                            .imageEngine(new PickerImageEngine())
                            .forResult(106);
                }
            }
        });
    }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, so the previous cover, avatar and labels stay in
    // place.
    if (resultCode == RESULT_OK) {
      if (requestCode == 105) {
        // maxSelectable(1) keeps the returned path list to one entry, read at index 0.
        ImageLoadUtil.loadImage(this, Matisse.obtainPathResult(data).get(0), groupBkImg);
        cover = Matisse.obtainPathResult(data).get(0);   //拍照或所选图片
      } else if (requestCode == 106) {
        ImageLoadUtil.loadImage(this, Matisse.obtainPathResult(data).get(0), groupImg);
        picUrl = Matisse.obtainPathResult(data).get(0);
      } else if (requestCode == 107) {
        // The label screen returns its comma-separated choice in the "labels" extra.
        sign = data.getStringExtra("labels");
        refreshLabels();
      }
    }
  }

  /** 刷新所选标签 */
  private void refreshLabels(){
    // Shows up to three labels from sign; their backgrounds must be GradientDrawable for the
    // casts. For example, "a,b,c,d" shows a, b and c and drops d. "a," splits to one element
    // because trailing empties are dropped, so label1 shows the whole "a,". An empty or null sign
    // hides all three.
    if (!TextUtils.isEmpty(sign)){
      ((GradientDrawable) label1.getBackground()).setColor(ContextCompat.getColor(this,R.color.color_9ad5f2));

      // Both checks are needed: the string must contain a comma and must split into at least two
      // parts that are not trailing empties.
      if (sign.contains(",") && sign.split(",").length > 1) {
        label1.setVisibility(View.VISIBLE);
        label2.setVisibility(View.VISIBLE);

        label1.setText(sign.split(",")[0]);
        label2.setText(sign.split(",")[1]);

        ((GradientDrawable) label2.getBackground()).setColor(ContextCompat.getColor(this,R.color.color_9ad5f2));

        if (sign.split(",").length > 2) {
          ((GradientDrawable) label3.getBackground()).setColor(ContextCompat.getColor(this,R.color.color_9ad5f2));
          label3.setVisibility(View.VISIBLE);
          label3.setText(sign.split(",")[2]);
        } else {
          label3.setVisibility(View.GONE);
        }
      } else {
        label1.setVisibility(View.VISIBLE);
        label1.setText(sign);
        label2.setVisibility(View.GONE);
        label3.setVisibility(View.GONE);
      }
    } else {
      label1.setVisibility(View.GONE);
      label2.setVisibility(View.GONE);
      label3.setVisibility(View.GONE);
    }
  }

  /**
   * 上传群头像图片
   */
  private void uploadPic(final boolean isClick) {
    // The uploader takes a list, so the single avatar path is wrapped in one.
    List<String> list = new ArrayList<>();
    list.add(picUrl);
    new ImageUploader().upload(this, spUtil.getToken(), "image", list, new ImageUploader.UploadCallback() {
      @Override
      public void onUploaded(List<String> list) {
        picUrl = list.get(0);
        // isClick true means the cover changed too, so the chain goes on to uploadCover before
        // saving.
        if (isClick) uploadCover();
        else saveGroup();
      }

    });
  }

  /**
   * 上传群封面图片
   */
  private void uploadCover() {
    List<String> list = new ArrayList<>();
    list.add(cover);
    new ImageUploader().upload(this, spUtil.getToken(), "image", list, new ImageUploader.UploadCallback() {
      @Override
      public void onUploaded(List<String> list) {
        // Swaps the local path for the uploaded URL, which saveGroup then sends.
        cover = list.get(0);
        saveGroup();
      }
    });

  }

  /**
   * 编辑资料, 成功后更新本地和缓存
   */
  private void saveGroup() { //改群名 + 头像
    // Sends every field, changed or not. The group id comes from the "groupId" extra, not from
    // groupDetail.
    OkGo.<Result<Object>>post(ServerConfig.apiUrl("group/update"))
            .params("token", spUtil.getToken())
            .params("groupName", groupName.getText().toString())
            .params("groupPic", picUrl)
            .params("groupCover", cover)
            .params("groupRemark", groupRemark.getText().toString())
            .params("id", getIntent().getStringExtra("groupId"))
            .params("sign", sign)
            .params("krtNo", spUtil.getUserInfo().getUserVo().getKrtNo() + "")
            .execute(new MCallBack<Result<Object>>(this) {
              @Override
              public void onSuccess(Response<Result<Object>> response) {
                Result result = response.body();
                if (result.isSuccess()) {
                  LocalBroadcastManager.getInstance(EditGroupDetailActivity.this)
                          .sendBroadcast(new Intent("action.changegroupdetail"));
                  // The cache entry is built from the edited values and keeps only isGag from the
                  // original. groupId must be a numeric string for Integer.valueOf.
                  GroupsFriendBean bean = new GroupsFriendBean();
                  bean.setIsGag(groupDetail.getIsGag());
                  bean.setSign(sign);
                  bean.setRemark(groupRemark.getText().toString());
                  bean.setPic(picUrl);
                  bean.setGroupName(groupName.getText().toString());
                  bean.setCover(cover);
                  bean.setGroupId(Integer.valueOf(getIntent().getStringExtra("groupId")));
                  updateGroupCache(bean);
                  finish();
                }  else {
                  // On failure the server's message is shown and the screen stays open for another
                  // try.
                  ToastUtil.showToast(EditGroupDetailActivity.this,result.msg);
                }
              }
            });
    }

  private void showNameDialog() {
    CommonInputDialog commonInputDialog = new CommonInputDialog(this, new CommonInputDialog.OnConfirmListener() {
      @Override
      public void onConfirm(String msg) {
        // Only updates the displayed name; the new name reaches the server when saveGroup reads
        // this TextView.
        groupName.setText(msg);
      }
    });

    commonInputDialog.setContent("群名称", "请输入群名称", 3);
    commonInputDialog.show();
  }
  

  /**
   * 更新本地群组缓存
   */
  private void updateGroupCache(GroupsFriendBean endBean) {
    // Writes the edited group into the local cache through GroupController.
    presenter.saveGroup(endBean);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_editgroupdetail;
  }

  /**
   * All data arrives through the "data" extra in initView, so nothing is fetched here.
   */
  @Override
  public void loadData() {

  }
}
