package torvoza.mi.tplayer.utils.chatutils;

import android.content.Context;
import android.widget.EditText;

/**
 * Holds the chat's input box, into which the emotion panel types the picked emoticon.
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) instance = new GlobalOnItemClickManagerUtils();
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /** Types the emoticon at the cursor of the attached input box. */
    public void onEmoticonClick(String emoticon) {
        if (mEditText != null) mEditText.getText().insert(mEditText.getSelectionStart(), emoticon);
    }
}
