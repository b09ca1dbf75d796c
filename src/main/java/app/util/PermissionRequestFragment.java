/*
 * Requests runtime permissions from a headless fragment found by a fixed tag or added once per
 * activity, and returns the outcome as an RxJava Single. Already granted permissions are filtered
 * out first, and only one system request is in flight at a time: a call made meanwhile waits for
 * it and then checks again.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.data.bean.common.PermissionResult;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * 无界面的Fragment，申请权限并以Single返回结果：全部授予时resultCode为RESULT_OK，
 * 否则为RESULT_CANCELED，deniedPermissionExplain列出被拒绝的权限
 */
public class PermissionRequestFragment extends Fragment {
    private static final String TAG = "PermissionRequestFragment";
    private static final int REQUEST_CODE = 0x7e;
    private SingleSubject<PermissionResult> subject;

    public static PermissionRequestFragment forActivity(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            // Committing now attaches the fragment at once, which requireContext and
            // requestPermissions need.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static PermissionRequestFragment with(FragmentActivity activity) {
        return forActivity(activity);
    }

    public Single<PermissionResult> request(String... permissions) {
        return requestPermissionsDirect(permissions);
    }

    public Single<PermissionResult> requestPermissionsDirect(String... permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                // For example with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is asked
                // for.
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // Nothing missing means no dialog: an immediate success with an empty denied list.
            return Single.just(new PermissionResult(Activity.RESULT_OK, missing));
        }
        if (subject != null) {
            // The queued call resubscribes after the pending result and re-checks every permission
            // it was given, including ones the first request may just have granted.
            return subject.flatMap(r -> requestPermissionsDirect(permissions));
        }
        subject = SingleSubject.create();
        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return subject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || subject == null) return;
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission without a matching grant result counts as denied, so an interrupted
            // request with empty results denies all of them.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        SingleSubject<PermissionResult> s = subject;
        // Clearing first lets queued calls, which run inside onSuccess, start their own request
        // instead of waiting on this finished subject.
        subject = null;
        s.onSuccess(new PermissionResult(denied.isEmpty() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, denied));
    }
}
