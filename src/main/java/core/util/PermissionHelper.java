/*
 * Builder for a permission request: with takes a fragment and permissions sets the list. request
 * then runs it through the PermissionRequestFragment of the fragment's activity.
 */
package core.util;

import androidx.fragment.app.Fragment;

import app.util.PermissionRequestFragment;

import io.reactivex.disposables.Disposable;

/**
 * 申请权限：见 PermissionRequestFragment
 */
public class PermissionHelper {
    private final Fragment fragment;
    /**
     * Empty until permissions is called.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Disposable request() {
        // The result is discarded and errors are only printed. requireActivity throws if the
        // fragment is not attached.
        return PermissionRequestFragment.with(fragment.requireActivity()).request(permissions)
                .subscribe(result -> { }, Throwable::printStackTrace);
    }
}
