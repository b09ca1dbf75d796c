package torvoza.mi.tplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import torvoza.mi.tplayer.R;

/**
 * A notice in the middle of the screen: the given layout with the text in its centerdialog_text.
 */
public class CentreDialog extends Dialog {

    public CentreDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void showDialog(int layoutId, int x, int y, String text) {
        View view = View.inflate(getContext(), layoutId, null);
        ((TextView) view.findViewById(R.id.centerdialog_text)).setText(text);
        setContentView(view);
        show();
    }
}
