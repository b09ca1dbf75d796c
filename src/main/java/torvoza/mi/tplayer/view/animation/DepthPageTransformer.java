package torvoza.mi.tplayer.view.animation;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
  private static final float MIN_SCALE = 0.75f;

  @Override
  public void transformPage(View page, float position) {
    int pagerWidth = page.getWidth();

    // Scale is 1 at position 0, 0.875 at ±0.5 and 0.75 at ±1. It is applied only within [-1, 1].
    float scaleFactor = MIN_SCALE
        + (1 - MIN_SCALE) * (1 - Math.abs(position));
    if (position < -1) { // [-Infinity,-1)
      // This page is way off-screen to the left.
      page.setAlpha(0);

    } else if (position <= 0) { // [-1,0]
      // Use the default slide transition when moving to the left page
      page.setAlpha(1);
      // Clears any offset kept from the (0,1] branch, where -position * width holds the page still
      // against the pager's scroll.
      page.setTranslationX(0);
      page.setScaleX(scaleFactor);
      page.setScaleY(scaleFactor);

    } else if (position <= 1) { // (0,1]
      // Fade the page out.
      page.setAlpha(1 - position);

      // Counteract the default slide transition
      page.setTranslationX(pagerWidth * -position);

      // Scale the page down (between MIN_SCALE and 1)
      page.setScaleX(scaleFactor);
      page.setScaleY(scaleFactor);

    } else { // (1,+Infinity]
      // This page is way off-screen to the right.
      page.setAlpha(0);
    }
  }
}
