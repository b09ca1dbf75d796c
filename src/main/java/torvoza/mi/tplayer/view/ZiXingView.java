/*
 * An ImageView that draws its image first and then four green L-shaped corner marks on top. Each
 * mark is two 18dp lines along the view's edges, drawn with a 5dp stroke that dp2px converts to
 * pixels for the screen density.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class ZiXingView extends ImageView {
	private Context context;

	public ZiXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ZiXingView(Context context) {
		super(context);
		this.context = context;
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 得到宽高
		int width = getWidth();//获得当前view的宽
		int height = getHeight();//获得当前view的高

		// A new Paint is built on every draw with a fixed green colour.
		Paint paint = new Paint();
		paint.setColor(Color.rgb(9, 187, 7));
		paint.setAntiAlias(true);// 抗锯齿
		// The stroke is centred on each line, so marks lying on the view's edges have half their
		// width outside the bounds.
		paint.setStrokeWidth(t(5));// 设置画笔粗细

		// 左上角
		canvas.drawLine(0, 0, 0, t(18), paint);
		canvas.drawLine(0, 0, t(18), 0, paint);
		// 左下角
		canvas.drawLine(0, height - t(18), 0, height, paint);
		canvas.drawLine(0, height, t(18), height, paint);

		// 右上角
		canvas.drawLine(width-t(18), 0, width, 0, paint);
		canvas.drawLine(width, 0, width, t(18), paint);

		// 右下角
		canvas.drawLine(width, height - t(18), width, height, paint);
		canvas.drawLine(width-t(18), height, width, height, paint);

	}

	/**
	 * 转换成px
	 */
	public int dp2px(float dp) {
		// The value is scaled by the display density and then truncated by the cast. For example,
		// 18dp at density 2.75 gives 49.5, which becomes 49.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * 转换成px
	 */
	public int t(float dp) {
		return dp2px(dp);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
