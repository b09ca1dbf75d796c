/*
 * Returns the ActivityResultFragment that ActivityResultFragment.forActivity gives for the
 * activity.
 */
package lib.base.core.util;

import androidx.fragment.app.FragmentActivity;

import app.util.ActivityResultFragment;

/**
 * 启动页面并取回结果：见 ActivityResultFragment
 */
public class StartActForResultUtils {
    public static ActivityResultFragment get(FragmentActivity activity) {
        return ActivityResultFragment.forActivity(activity);
    }
}
