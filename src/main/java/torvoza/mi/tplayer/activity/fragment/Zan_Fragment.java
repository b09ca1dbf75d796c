/*
 * Shows, as a plain text list, the nicknames of users who liked the content with id Cid.
 * onCreateView builds the ListView and an adapter over the shared names list, then fires one
 * request. The success callback refills names and notifies the adapter.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommunityMessageZanData;
import torvoza.mi.tplayer.service.ServiceManager;

/**
 * 赞过内容 Cid 的用户列表（命令 210）
 */
public class Zan_Fragment extends Fragment {
    /**
     * Read only once, when onCreateView builds the request string, so it must be set before the
     * view is created, and changing it later does not reload.
     */
    public int Cid;
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // Hand-escaped envelope with the payload as a JSON string, e.g. Cid 5 gives
        // "data":"{\"cId\":5,\"page\":1,\"pageSize\":20}"; only the first page of 20 is ever asked
        // for.
        String requst = "{\"cmd\":210,\"data\":\"{\\\"cId\\\":" + Cid + ",\\\"page\\\":1,\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
        try {
            ServiceManager.CommonAPI(requst, new CallBackBase() {
                @Override
                public void onComputeEnd(String json) {
                    CommunityMessageZanData zanData = new Gson().fromJson(json, CommunityMessageZanData.class);
                    // A non-zero code or missing data leaves the list as it was.
                    if (zanData.code != 0 || zanData.data == null) return;
                    // The list is cleared before refilling, so a repeated answer replaces names
                    // rather than appending duplicates.
                    names.clear();
                    for (CommunityMessageZanData.ZanClass zan : zanData.data) names.add(zan.nickname);
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listView;
    }
}
