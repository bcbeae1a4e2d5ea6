/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2.RxPermissions), which the registry does not
 * serve. Asks Android for runtime permissions through a headless fragment and emits the answers.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * The library answers true below Android 6.0 without checking; here checkSelfPermission is
     * always called.
     */
    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) if (!p.granted) return false;
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per name, asking Android for the ones not yet granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        // The library rejects an empty permission list with IllegalArgumentException; here it
        // gives an empty stream, so request emits true.
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> ask = new ArrayList<>();
                RequestFragment fragment = fragment();
                for (String name : permissions) {
                    if (isGranted(name)) {
                        answers.add(Observable.just(new Permission(name, true, false)));
                        continue;
                    }
                    ReplaySubject<Permission> subject = fragment.pending.get(name);
                    if (subject == null) {
                        subject = ReplaySubject.create();
                        fragment.pending.put(name, subject);
                        ask.add(name);
                    }
                    answers.add(subject);
                }
                if (!ask.isEmpty()) fragment.requestPermissions(ask.toArray(new String[0]), 42);
                return Observable.concat(answers);
            }
        });
    }

    private RequestFragment fragment() {
        FragmentManager fm = mActivity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the permission result. */
    public static class RequestFragment extends Fragment {
        final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            for (int i = 0; i < names.length; i++) {
                ReplaySubject<Permission> subject = pending.remove(names[i]);
                if (subject == null) continue;
                boolean granted = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted, shouldShowRequestPermissionRationale(names[i])));
                subject.onComplete();
            }
        }
    }
}
