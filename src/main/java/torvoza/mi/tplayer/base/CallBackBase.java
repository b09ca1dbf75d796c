package torvoza.mi.tplayer.base;

import org.json.JSONException;

/**
 * Answer of one server call: onComputeEnd gets the body of a 200 reply, onErrorlCallBack the
 * reason a call failed, and onNormalCallBack is the plain "done" signal. Each does nothing until
 * a caller overrides it.
 */
public class CallBackBase {
    public void onComputeEnd(String json) throws JSONException {
    }

    public void onNormalCallBack() {
    }

    public void onErrorlCallBack(String msg) {
    }
}
