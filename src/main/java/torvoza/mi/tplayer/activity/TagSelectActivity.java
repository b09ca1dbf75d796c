/*
 * Lets the user edit their interest tags and save them to the server. On create it shows the saved
 * tags from the UserInfoData singleton and asks the server for the full tag list (command 117).
 * When that list arrives it fills the taste and nature layouts. Each toggle in either layout edits
 * one shared comma-joined string, inputStr, and redraws the selected-tags layout from it. The
 * commit button sends the profile fields plus inputStr as command 107, and replaces the singleton
 * and closes the screen only when the reply code is 0.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.TagsData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.TagLayout;

import org.json.JSONException;

public class TagSelectActivity extends BaseActivity {
    /**
     * Separator used by the toggle handlers; the other splits in this class use a literal ",".
     */
    public static final char SPLIT = ',';
    public TagLayout SelectTags, TasteTags, NatureTags;

    /**
     * Stays null until the command 117 reply is parsed; the two init methods that read it are only
     * called from that callback.
     */
    TagsData mTagsData;
    /**
     * Comma-joined selected tags with no leading comma, such as "a,b". It starts from the saved
     * tags, which toggles on this screen then change.
     */
    private String inputStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tag_select_activity);
        initTitle(true, true, "", "兴趣标签", true, "完成");

        SelectTags = (TagLayout) findViewById(R.id.SelectTags);
        // Java's split on an empty saved string yields one empty element, not an empty array.
        SelectTags.setTags(UserInfoData.getInstance().data.tags.split(","));
        // Seeded with the same saved string so toggles add to or remove from the existing tags
        // rather than starting empty.
        inputStr = UserInfoData.getInstance().data.tags;
        TasteTags = (TagLayout) findViewById(R.id.TasteTags);
        NatureTags = (TagLayout) findViewById(R.id.natureTags);

        findViewById(R.id.jmui_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    String mySign = "";
                    String api = "";
                    String dataStr = "";
                    // String fields go through escapeJson and are quoted; stature, weight, emotion
                    // and age are joined unquoted, so they appear as JSON numbers.
                    dataStr = "{\"areaName\":\"" + escapeJson(UserInfoData.getInstance().data.areaName) + "\"" + "," +
                            "\"cityName\":\"" + escapeJson(UserInfoData.getInstance().data.cityName) + "\"" + "," +
                            "\"headImg\":\"" + escapeJson(UserInfoData.getInstance().data.headImg) + "\"" + "," +
                            "\"nickname\":\"" + escapeJson(UserInfoData.getInstance().data.nickname) + "\"" + "," +
                            "\"provinceName\":\"" + escapeJson(UserInfoData.getInstance().data.provinceName) + "\"" + "," +
                            "\"sex\":\"" + escapeJson(UserInfoData.getInstance().data.sex) + "\"" + "," +
                            "\"signature\":\"" + escapeJson(UserInfoData.getInstance().data.signature) + "\"" + "," +
                            "\"stature\":" + UserInfoData.getInstance().data.stature + "," +
                            "\"tags\":\"" + escapeJson(inputStr) + "\"" + "," +
                            "\"weight\":" + UserInfoData.getInstance().data.weight + "," +
                            "\"emotion\":" + UserInfoData.getInstance().data.emotion + "," +
                            "\"age\":" + UserInfoData.getInstance().data.age + "}";
                    // The profile object is sent as a JSON string value, so it is escaped a second
                    // time; for example {"sex":"1"} becomes "{\"sex\":\"1\"}". The sign is left
                    // empty and time is fixed at 1.
                    api = "{\"cmd\":107,\"data\":\"" + escapeJson(dataStr) + "\",\"time\":1,\"sign\":\"" + mySign + "\"}";
                    Log.d("107route", api);
                    ServiceManager.CommonAPI(api, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String result) throws JSONException {
                            Log.d("107route", result);
                            Gson gson = new Gson();
                            // The singleton is replaced by the response only when its code is 0.
                            UserInfoData response = gson.fromJson(result, UserInfoData.class);
                            if (response.code == 0) {
                                UserInfoData.setInstance(response);
                                TagSelectActivity.this.finish();
                                ToastUtil.shortToast(TagSelectActivity.this, "更新成功");
                            } else {
                                // On a nonzero code the server's message is shown, the singleton
                                // is left unchanged and the screen stays open.
                                ToastUtil.shortToast(TagSelectActivity.this, response.msg);
                            }
                        }

                        @Override
                        public void onErrorlCallBack(String errorJson) {
                            // A request error is only logged; no toast is shown and the screen
                            // stays open.
                            Log.d("107Error", errorJson);
                        }

                        @Override
                        public void onNormalCallBack() {
                        }
                    });
                } catch (Exception e) {
                    // A failure while building or sending the request is only printed, and the tap
                    // does nothing further.
                    e.printStackTrace();
                }
            }
        });

        //获取所有标签
        try {
            String mySign = "";
            String api = "";
            String dataStr = "";
            dataStr = "{";
            dataStr += "}";
            // The payload is just "{}", so a plain quote replace escapes it the same way
            // escapeJson would.
            api = "{\"cmd\":117,\"data\":\"" + dataStr.replace("\"", "\\\"") + "\",\"time\":1,\"sign\":\"" + mySign + "\"}";
            ServiceManager.CommonAPI(api, new CallBackBase() {
                @Override
                public void onComputeEnd(String result) throws JSONException {
                    L.d(result);
                    Log.d("117json", result);
                    Gson gson = new Gson();
                    // The reply must be parsed before the two init calls, because both read the
                    // tag lists from mTagsData.
                    mTagsData = gson.fromJson(result, TagsData.class);
                    initTasteTags();
                    initNatureTags();
                }

                @Override
                public void onErrorlCallBack(String errorJson) {

                }

                @Override
                public void onNormalCallBack() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转义JSON字符串值中的特殊字符
    private static String escapeJson(Object value) {
        // String.valueOf turns a null field into the text "null". Backslashes are doubled first so
        // the backslashes added for quotes and line breaks are not doubled again; a"b becomes
        // a\"b.
        String str = String.valueOf(value);
        return str.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private String[] generateSelectTags(String tags) {
        Log.d("SelTags", tags);
        String[] ret = {};

        // Java's split drops trailing empty strings but keeps leading and inner ones, so "a,b,"
        // gives [a, b] while ",a" gives ["", a].
        ret = tags.split(",");

        return ret;
    }

    //当修改之后需要刷呈现
    void SelectTags(String tags) {
        SelectTags.setTags(generateSelectTags(tags));
        SelectTags.setMaximumSelectionCount(10);
        SelectTags.getSelectedTagPositions();
    }

    /**
     * Fills the taste layout from the fetched list and attaches a handler that keeps inputStr in
     * step with each toggle.
     */
    void initTasteTags() {
        //添加标签的时候记录，当删除的时候删除掉。
        TasteTags.setTags(this.mTagsData.GetTastetagsList());
        TasteTags.setMaximumSelectionCount(10);
        TasteTags.setOnSelectChangeListener(new TagLayout.OnSelectChangeListener() {
            @Override
            public void onSelectChange(TextView tagView, int position, boolean isSelect) {
                String s = tagView.getText().toString();
                // A tag with a leading comma, used to find the tag when it is not first in the
                // string.
                String DeleteStr = "," + s;//顺序可能会导致失败
                //当没有选中的时候删除对应的字节。
                StringBuilder inputBuilder = new StringBuilder(inputStr);
                if (!isSelect) {
                    // Appending SPLIT lets a lone last tag match, and matching s plus SPLIT keeps
                    // "a" from matching "ab". For inputStr "a,b" and s "a",
                    // "a,b,".startsWith("a,") holds, deleting "a" leaves ",b", and the loop strips
                    // the comma, giving "b".
                    if ((inputBuilder.toString() + SPLIT).startsWith(s + SPLIT)) {
                        inputBuilder.delete(0, s.length());
                        while (inputBuilder.length() > 0 && inputBuilder.charAt(0) == SPLIT) {
                            inputBuilder.delete(0, 1);
                        }
                    } else {
                        // For "a,b,c" and s "b", "a,b,c,".indexOf(",b,") is 1, so start is 3 and
                        // replacing 1 to 3 leaves "a,c". If the tag is absent, inputStr is left
                        // unchanged.
                        int end = (inputBuilder.toString() + SPLIT).indexOf(DeleteStr + SPLIT);
                        if (end >= 0) {
                            int start = end + DeleteStr.length();
                            inputBuilder.replace(end, start, "");
                        }
                    }
                } else {
                    // Wrapping both sides in SPLIT checks for a whole tag, so selecting "b" in
                    // "a,bc" finds no match and appends it; an already present tag is not added
                    // twice.
                    if ((SPLIT + inputBuilder.toString() + SPLIT).indexOf(SPLIT + s + SPLIT) == -1) {//判断是否插入过了
                        // The separator is added only after existing text, so the first tag gives
                        // "b" with no leading comma.
                        if (inputBuilder.length() > 0 && inputBuilder.charAt(inputBuilder.length() - 1) != SPLIT) {
                            inputBuilder.append(SPLIT);
                        }
                        inputBuilder.append(s);
                    }
                }
                //更新checked
                inputStr = inputBuilder.toString();
                SelectTags(inputStr);
            }
        });
        TasteTags.getSelectedTagPositions();
    }

    /**
     * Same toggle logic as initTasteTags, applied to the nature list; both handlers write the same
     * inputStr, so a tag listed in both layouts is stored once.
     */
    void initNatureTags() {
        //添加标签的时候记录，当删除的时候删除掉。
        NatureTags.setTags(this.mTagsData.GetNaturetagsList());
        NatureTags.setMaximumSelectionCount(10);
        NatureTags.setOnSelectChangeListener(new TagLayout.OnSelectChangeListener() {
            @Override
            public void onSelectChange(TextView tagView, int position, boolean isSelect) {
                String s = tagView.getText().toString();
                String DeleteStr = "," + s;//顺序可能会导致失败
                //当没有选中的时候删除对应的字节。
                StringBuilder inputBuilder = new StringBuilder(inputStr);
                if (!isSelect) {
                    if ((inputBuilder.toString() + SPLIT).startsWith(s + SPLIT)) {
                        inputBuilder.delete(0, s.length());
                        while (inputBuilder.length() > 0 && inputBuilder.charAt(0) == SPLIT) {
                            inputBuilder.delete(0, 1);
                        }
                    } else {
                        int end = (inputBuilder.toString() + SPLIT).indexOf(DeleteStr + SPLIT);
                        if (end >= 0) {
                            int start = end + DeleteStr.length();
                            inputBuilder.replace(end, start, "");
                        }
                    }
                } else {
                    if ((SPLIT + inputBuilder.toString() + SPLIT).indexOf(SPLIT + s + SPLIT) == -1) {//判断是否插入过了
                        if (inputBuilder.length() > 0 && inputBuilder.charAt(inputBuilder.length() - 1) != SPLIT) {
                            inputBuilder.append(SPLIT);
                        }
                        inputBuilder.append(s);
                    }
                }
                //更新checked
                inputStr = inputBuilder.toString();
                SelectTags(inputStr);
            }
        });
        NatureTags.getSelectedTagPositions();
    }
}
