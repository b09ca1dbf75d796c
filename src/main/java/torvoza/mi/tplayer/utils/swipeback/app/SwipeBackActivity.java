package torvoza.mi.tplayer.utils.swipeback.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that closes when a swipe starting at its left edge runs right over a third of the
 * screen width.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private float mDownX = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWindow().getDecorView().getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX() < width / 20f ? event.getX() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (mDownX >= 0 && event.getX() - mDownX > width / 3f) {
                    finish();
                    return true;
                }
                mDownX = -1;
                break;
        }
        return super.onTouchEvent(event);
    }
}
