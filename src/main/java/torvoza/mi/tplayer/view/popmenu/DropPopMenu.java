/*
 * Wraps a focusable PopupWindow whose only content is a ListView of entry titles. setMenuList
 * keeps the entries and builds the adapter from their titles in the same order, so a tapped row's
 * position finds its entry. show drops the window below an anchor view, and a tap closes it before
 * calling the listener.
 */
package torvoza.mi.tplayer.view.popmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up list of menu entries shown under a view; a tap on an entry closes it and is handed to
 * the listener with the entry.
 */
public class DropPopMenu {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final ListView mListView;
    /**
     * Starts empty, so the menu shows no rows until setMenuList is called.
     */
    private List<MenuItem> mMenuList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem);
    }

    public DropPopMenu(Context context) {
        mContext = context;
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        // Wraps its content in both directions; focusable set to true lets the window take key
        // input such as Back.
        mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable must be set for the window to handle outside touches.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses first, so the listener can open another window without this one still
            // showing.
            mPopupWindow.dismiss();
            if (mOnItemClickListener != null) {
                // Position maps to mMenuList only while that list matches the titles that built
                // the adapter.
                mOnItemClickListener.onItemClick(parent, view, position, id, mMenuList.get(position));
            }
        });
    }

    public void setMenuList(List<MenuItem> menuList) {
        mMenuList = menuList;
        List<String> titles = new ArrayList<>();
        for (MenuItem item : menuList) titles.add(item.itemTitle);
        // Each row shows only the title; the id stays on the entry handed to the listener.
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Must be called after setMenuList; otherwise the list is empty.
     */
    public void show(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }
}
