/*
 * Part of the RxPermissions stand-in: the headless fragment that makes the activity's permission
 * request and hands its answer on.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private PublishSubject<Boolean> pending;

    Observable<Boolean> request(String[] permissions) {
        // A request made while another is pending gets that answer and asks for nothing, unlike
        // the library's per-permission subjects.
        if (pending == null) {
            pending = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
        }
        return pending;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        PublishSubject<Boolean> subject = pending;
        pending = null;
        subject.onNext(granted);
        subject.onComplete();
    }
}
