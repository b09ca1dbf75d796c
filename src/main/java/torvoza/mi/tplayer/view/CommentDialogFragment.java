/*
 * Shows a comment box whose hint comes from the fragment arguments, and hands the typed text to a
 * listener when send is pressed.
 */
package torvoza.mi.tplayer.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import torvoza.mi.tplayer.R;

/**
 * 评论输入框：提示语、输入框和“发送”按钮；发送的内容交给 CommentDialogSendListener
 */
public class CommentDialogFragment extends DialogFragment {
    /**
     * The listener is not kept in the arguments, so a fragment the system recreates has no
     * listener until setDialogListener is called again.
     */
    private CommentDialogSendListener listener;

    public interface CommentDialogSendListener {
        void sendComment(CommentDialogFragment dialog, String text);
    }

    public static CommentDialogFragment newInstance(String hint) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogListener(CommentDialogSendListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        EditText input = view.findViewById(R.id.comment_input);
        // Expects the arguments that newInstance sets, so the fragment must be created through
        // newInstance.
        input.setHint(getArguments().getString("hint"));
        view.findViewById(R.id.comment_send).setOnClickListener(v -> {
            // The text is passed exactly as typed, including an empty string, and the dialog stays
            // open; the listener receives the fragment so it can dismiss it.
            if (listener != null) listener.sendComment(this, input.getText().toString());
        });
        return view;
    }
}
