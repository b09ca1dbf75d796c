// Stand-in for the materialsearchview module (not served): a search bar that stays hidden until
// showSearch(), then takes focus with the keyboard up; its close button hides it again.
package com.android.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialSearchView extends LinearLayout {
    private final EditText mSearchText;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setHint("搜索");
        addView(mSearchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> closeSearch());
        addView(close);
        setVisibility(GONE);
    }

    public void showSearch() {
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(mSearchText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeSearch() {
        mSearchText.setText(null);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        setVisibility(GONE);
    }
}
