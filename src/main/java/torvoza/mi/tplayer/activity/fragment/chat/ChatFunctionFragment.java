/*
 * Function panel made of a single button whose tap calls onNormalCallBack on Callback, or does
 * nothing while Callback is null.
 */
package torvoza.mi.tplayer.activity.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import torvoza.mi.tplayer.base.ClickCallBack;

/**
 * 功能面板：“图片”按钮交给 Callback（由聊天页打开选图）
 */
public class ChatFunctionFragment extends Fragment {
    /**
     * Read at click time, so the owner may set it after the view exists.
     */
    public ClickCallBack Callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button photo = new Button(getContext());
        photo.setText("图片");
        photo.setOnClickListener(v -> {
            if (Callback != null) Callback.onNormalCallBack();
        });
        return photo;
    }
}
