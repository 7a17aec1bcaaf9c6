// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions): checks permissions with
// Android's checkSelfPermission and asks for the missing ones through a headless fragment added to
// the activity (Activity.requestPermissions); the answers come out of an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One answer for all: true only when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) {
                    if (!p.granted) return false;
                }
                return true;
            }
        }).toObservable();
    }

    /** One answer per permission, in the order asked. Only the missing ones are asked for. */
    public Observable<Permission> requestEach(final String... permissions) {
        // A null or empty list gives an Observable that fails with this error, where RxPermissions
        // throws the IllegalArgumentException at call time.
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.requestEach requires at least one input permission"));
        }
        return Observable.defer(new java.util.concurrent.Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> list = new ArrayList<>(permissions.length);
                List<String> unrequested = new ArrayList<>();
                RxPermissionsFragment fragment = null;
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        list.add(Observable.just(new Permission(permission, true, false)));
                    } else if (isRevoked(permission)) {
                        list.add(Observable.just(new Permission(permission, false, false)));
                    } else {
                        if (fragment == null) fragment = fragment();
                        PublishSubject<Permission> subject = fragment.subjects.get(permission);
                        if (subject == null) {
                            unrequested.add(permission);
                            subject = PublishSubject.create();
                            fragment.subjects.put(permission, subject);
                        }
                        list.add(subject);
                    }
                }
                if (!unrequested.isEmpty()) {
                    fragment.requestPermissions(unrequested.toArray(new String[0]), RxPermissionsFragment.REQUEST_CODE);
                }
                return Observable.concat(Observable.fromIterable(list));
            }
        });
    }

    /**
     * Calls checkSelfPermission on every API level, where RxPermissions answers true below Android
     * 6.0 without checking.
     */
    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the permission is denied by policy, so asking cannot grant it. */
    public boolean isRevoked(String permission) {
        // There is no Android version check here, where RxPermissions returns false below Android
        // 6.0.
        return activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    @SuppressWarnings("deprecation")
    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }
}
