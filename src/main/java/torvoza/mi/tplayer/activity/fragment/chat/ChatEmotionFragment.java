/*
 * Emoji panel: an eight-column grid holds the fixed emoji strings, and a tap passes the tapped
 * string to the shared GlobalOnItemClickManagerUtils instance.
 */
package torvoza.mi.tplayer.activity.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import torvoza.mi.tplayer.utils.chatutils.GlobalOnItemClickManagerUtils;

/**
 * 表情面板：点一个表情就输入到聊天输入框
 */
public class ChatEmotionFragment extends Fragment {
    private static final String[] EMOTIONS = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏", "🙏", "❤", "🎬", "🍿", "🎉"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(8);
        gridView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, EMOTIONS));
        gridView.setOnItemClickListener((parent, view, position, id) ->
                GlobalOnItemClickManagerUtils.getInstance(getContext()).onEmoticonClick(EMOTIONS[position]));
        return gridView;
    }
}
