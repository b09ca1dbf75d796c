/*
 * Draws 27 index letters in equal vertical cells and maps a touch height back to one of them.
 * onDraw sizes the text from the cell height and the view width. onTouchEvent divides the touch y
 * by the same cell count and reports that letter to the listener.
 */
package torvoza.mi.tplayer.utils.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A-Z and # down the side of a contact list; touching one reports it.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height: a bar 540 px tall gives cells of 20 px.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 80% of the way down cell i, so with 20 px cells "A" is drawn at y
            // 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same mapping as onDraw: y 250 in a 540 px bar gives 250 / 540 * 27 = 12.5,
        // which truncates to 12, "M".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (listener != null && index >= 0 && index < LETTERS.length) listener.onTouchingLetterChanged(LETTERS[index]);
        // Consuming every event keeps move events coming, so the listener fires again on each move
        // and on release, even while the finger stays on one letter.
        return true;
    }
}
