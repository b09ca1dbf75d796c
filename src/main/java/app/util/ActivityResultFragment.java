/*
 * Wraps startActivityForResult in an RxJava Single through a headless fragment that is found by a
 * fixed tag or added once per activity. A start call stores a fresh SingleSubject and returns it;
 * onActivityResult emits resultCode and data into it, then drops it.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.data.bean.common.ActivityResult;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * 无界面的Fragment，启动页面并以Single返回它的结果（resultCode与data）
 */
public class ActivityResultFragment extends Fragment {
    private static final String TAG = "ActivityResultFragment";
    private static final int REQUEST_CODE = 0x7d;
    private SingleSubject<ActivityResult> subject;

    public static ActivityResultFragment forActivity(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        ActivityResultFragment fragment = (ActivityResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ActivityResultFragment();
            // Committing now attaches the fragment before returning, so the caller can start an
            // activity from it right away; requireContext would throw on a detached fragment.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public Single<ActivityResult> startActivityWithExtras(Class<? extends Activity> target, @Nullable Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return startForResult(intent);
    }

    public Single<ActivityResult> startForResult(Intent intent) {
        // A second call before the first result replaces the pending subject, so only the newest
        // Single receives the result.
        subject = SingleSubject.create();
        startActivityForResult(intent, REQUEST_CODE);
        return subject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE || subject == null) return;
        SingleSubject<ActivityResult> s = subject;
        // The field is cleared before emitting so a subscriber can start another request from
        // inside onSuccess without that new subject being wiped afterwards.
        subject = null;
        s.onSuccess(new ActivityResult(resultCode, data));
    }
}
