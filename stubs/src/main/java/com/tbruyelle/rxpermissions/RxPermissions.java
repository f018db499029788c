// Stand-in for RxPermissions (0.x API): answers whether all the given permissions are granted; when some are not,
// it first asks the user for them, as the library does, through its own ShadowActivity.
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static RxPermissions instance;
    final Context context;
    private PublishSubject<Boolean> asking;

    RxPermissions(Context context) {
        this.context = context;
    }

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Observable<Boolean> request(String... permissions) {
        if (granted(permissions)) return Observable.just(true);
        asking = PublishSubject.create();
        context.startActivity(new Intent(context, ShadowActivity.class).putExtra("permissions", permissions)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return asking;
    }

    /** The user's answer, from ShadowActivity. */
    void onRequestPermissionsResult(String[] permissions) {
        asking.onNext(granted(permissions));
        asking.onCompleted();
    }

    private boolean granted(String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }
}
