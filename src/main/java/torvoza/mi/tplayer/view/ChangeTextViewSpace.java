/*
 * A TextView that widens the gaps between characters by inserting a non-breaking space between
 * each adjacent pair that are not both Latin letters, then narrowing or widening that space with a
 * ScaleXSpan. getText returns the text as it was given, without the inserted spaces.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ChangeTextViewSpace extends AppCompatTextView {

	public class Spacing {
		public static final float NORMAL = 0f;
	}

	private float spacing = Spacing.NORMAL;

	private CharSequence originalText;

	public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ChangeTextViewSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChangeTextViewSpace(Context context) {
		super(context);
	}

	public float getSpacing() {
		return this.spacing;
	}
	
	public void setSpacing(float spacing) {
		this.spacing = spacing;
		applySpacing();
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		originalText = text;
		applySpacing();
	}

	@Override
	public CharSequence getText() {
		return originalText;
	}
	
	private void applySpacing() {
		
		// Null text is treated as empty.
		if(this.originalText == null) this.originalText = "";

		StringBuilder builder = new StringBuilder();
		List<Integer> spacers = new ArrayList<>();
		for(int i = 0; i < originalText.length(); i++) {
			builder.append(originalText.charAt(i));
			// A spacer is never added after the last character, or between two letters. For
			// example, "ab" stays "ab", while "a1" becomes "a", a space, then "1".
			if((i+1) < originalText.length() &&
					!(ChangeTextViewSpace.isEnglish(originalText.charAt(i) + "") && ChangeTextViewSpace.isEnglish(originalText.charAt(i+1) + ""))){
				spacers.add(builder.length());
				builder.append("\u00A0");
			}
		}
		SpannableString finalText = new SpannableString(builder.toString());
		if(builder.toString().length() > 1) {
			for(int i : spacers) {
				// The scale is (spacing+1)/10. With the default spacing of 0, each space is drawn
				// at a tenth of its width; a spacing of 9 gives 1.0, a full space.
				finalText.setSpan(new ScaleXSpan((spacing+1)/10), i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		super.setText(finalText, BufferType.SPANNABLE);
	}

	public static boolean isEnglish(String charaString){
		return charaString.matches("^[a-zA-Z]*");
	}
}
