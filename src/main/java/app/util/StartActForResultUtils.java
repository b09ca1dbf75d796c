/*
 * Returns the ActivityResultFragment that ActivityResultFragment.forActivity gives for the
 * activity.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;


/**
 * 启动页面并取回结果：见 ActivityResultFragment
 */
public class StartActForResultUtils {
    public static ActivityResultFragment get(FragmentActivity activity) {
        return ActivityResultFragment.forActivity(activity);
    }
}
