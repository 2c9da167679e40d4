/*
 * Chat-extension plugin that starts the system camera and has it write the photo to a new file in
 * the public Pictures directory. A click starts the capture at once if the permissions are held.
 * If storage or camera permission is missing, it asks for them with request code 255, and
 * onRequestPermissionsResult then starts the same capture once they are held. Both paths store the
 * target file in photoUri and start the camera with request code 23. onActivityResult logs that
 * URI when such a capture finishes with RESULT_OK.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;

import java.io.File;

import krt.wid.tour_gz.R;
import android.support.annotation.NonNull;

public class CameraPluginModule implements IPluginModule {
    /**
     * File URI of the latest capture target. It is overwritten on each launch and read only in
     * onActivityResult.
     */
    private Uri photoUri;
    String targetId;
    Conversation.ConversationType conversationType;
    @Override
    public Drawable obtainDrawable(final Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_camera_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }
    private RongExtension extension;
    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        // The conversation type and target are taken from the extension on every click.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        this.extension = extension;
        String[] requestPermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!PermissionCheckUtil.checkPermissions(currentFragment.getContext(), requestPermission)) {
            extension.requestPermissionForPluginResult(requestPermission, 255, this);

        } else {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is the current time in milliseconds plus ".jpg", so each launch gets a
            // new name unless two launches fall in the same millisecond.
            String cameraPath = System.currentTimeMillis() + ".jpg";
            File output = new File(file, cameraPath);
            photoUri = Uri.fromFile(output);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera gets a content URI from FileProvider rather than photoUri. Its authority
            // is the package name followed by the rc_authorities_fileprovider string. That
            // authority must match a provider declared for the app, and the file must lie under
            // one of its configured paths, or getUriForFile fails.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    currentFragment.getContext(),
                    currentFragment.getContext().getPackageName() + currentFragment.getContext().getString(krt.wid.mylibs.R.string.rc_authorities_fileprovider),output));
            extension.startActivityForPluginResult(intent, 23, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 23 is handled, and the data intent is not
        // read.
        if(Activity.RESULT_OK==resultCode && requestCode ==23 ){
            Log.w("xzy",String.valueOf(photoUri));
        }
    }

    public boolean onRequestPermissionsResult(Fragment currentFragment, RongExtension extension, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        this.extension = extension;
        // Rechecks the requested permissions directly instead of reading grantResults. The capture
        // starts only when all of them are held.
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!file.exists()) {
                file.mkdirs();
            }

            String cameraPath = System.currentTimeMillis() + ".jpg";
            File output = new File(file, cameraPath);
            photoUri = Uri.fromFile(output);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    currentFragment.getContext(),
                    currentFragment.getContext().getPackageName() + currentFragment.getContext().getString(krt.wid.mylibs.R.string.rc_authorities_fileprovider),output));
            extension.startActivityForPluginResult(intent, 23, this);
        } else {
            // Otherwise the extension shows a message built from the permissions that were not
            // granted.
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(currentFragment.getActivity(), permissions, grantResults));
        }
        // Returns true for every outcome.
        return true;
    }

}
