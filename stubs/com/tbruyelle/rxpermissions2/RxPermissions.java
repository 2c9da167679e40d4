/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves: asks
 * the activity for runtime permissions through a headless fragment and emits true when all of
 * them are granted. Permissions the host already grants answer at once, without asking.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final Object TRIGGER = new Object();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Each item of the upstream asks for the permissions; true when all are granted. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return new ObservableTransformer<T, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(T trigger) {
                        return requestNow(permissions);
                    }
                });
            }
        };
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(this.<Object>ensure(permissions));
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Observable<Boolean> requestNow(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) missing.add(permission);
        }
        if (missing.isEmpty()) return Observable.just(true);
        return fragment().request(missing.toArray(new String[0]));
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
