package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.MovieSelectActivity;
import torvoza.mi.tplayer.activity.New_ChatActivity;
import torvoza.mi.tplayer.activity.Reply_list_Activity;
import torvoza.mi.tplayer.activity.SearchContentActivity;
import torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.data.MessageReminderData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.MessageUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.listview.MessageItem;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 会话列表
 *
 */
public class ConversationListFragment extends BaseFragment {

    ListView mlvBase;
    private Activity mContext;
    public ListAdapter mAdapter;
    private View mRootView;
    SmartRefreshLayout mRefreshLayout;

    public int firstVisible = 0, visibleCount = 0, totalCount = 0;

    TextView ReplyCoutn,likeNumTV,attCountTV,FriendCountTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The root view is inflated once in onCreate rather than in onCreateView, so every later
        // onCreateView returns this same instance. The main_view parent only supplies layout
        // params; attachToRoot is false.
        mRootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_conv_list, (ViewGroup) getActivity().findViewById(R.id.main_view), false);

        initlistview();

        GetMessageCount();

        // The count callback writes to these badge views, so they must be assigned before any
        // response from GetMessageCount is handled.
        ReplyCoutn=mRootView.findViewById(R.id.ReplyCount);
        likeNumTV=mRootView.findViewById(R.id.likeNumTV);
        attCountTV=mRootView.findViewById(R.id.attCountTV);
        FriendCountTV = mRootView.findViewById(R.id.FriendCountTV);

        // Registration is paired with the unregister in onDestroy; moving either one to a
        // different lifecycle callback would leave this fragment registered or double-registered.
        EventBus.getDefault().register(this);

        final TextView Roomname = mRootView.findViewById(R.id.room_name);
        // With no room data, the title keeps whatever text the layout defines.
        if (RoomData.getInstance().data != null) {
            Roomname.setText(RoomData.getInstance().data.roomName);
        }

        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // The same colour serves as the refresh header colour and the status bar colour.
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.autoRefresh();
        // A pull-to-refresh only re-requests the reminder counts. It does not reload the
        // conversation list.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                GetMessageCount();
            }
        });

        DropPopMenu dropPopMenu = new DropPopMenu(mContext);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
                // Menu id 1 opens the search screen with DefaultSelect 2, the same as the
                // add-friend button.
                if (item.getItemId() == 1) {

                    Intent intent = new Intent(mContext, SearchContentActivity.class);
                    intent.putExtra("DefaultSelect", 2);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                } else if (item.getItemId() == 2) {
                    Intent intent = new Intent(mContext, MovieSelectActivity.class);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            }
        });
        mRootView.findViewById(R.id.ReplyList_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getContext(), Reply_list_Activity.class);
                startActivity(intent);
            }
        });
        mRootView.findViewById(R.id.like_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2= new Intent(getContext(), PraiseNotifyActivity.class);
                startActivity(intent2);
            }
        });
        ((Button)mRootView.findViewById(R.id.add_friend_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchContentActivity.class);
                intent.putExtra("DefaultSelect", 2);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
        dropPopMenu.setMenuList(getMenuList());
    }


    /**
     * rResId colours the refresh header, with white as its accent colour. sResId colours the
     * status bar, which is only applied on API 21 and above, where Window.setStatusBarColor
     * exists.
     */
    private void setThemeColor(int rResId, int sResId) {
        mRefreshLayout.setPrimaryColorsId(rResId, android.R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), sResId));
        }

    }

    /**
     * This runs on the main thread because it touches the adapter. Any posted MessageInfo redraws
     * the list from XiaoqiApplication.MessageList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageinfo) {

        mAdapter.notifyDataSetChanged();

    }
    /**
     * Requests command 220 and updates the reply, like and attention badges. A count of 0 hides
     * its badge. A count such as 3 shows "3" and makes the badge visible.
     */
    void GetMessageCount(){
        DialogCreator.createLoadingDialog(getContext(), getString(R.string.jmui_loading));
        final Gson gson = new Gson();
        try {
            ServiceManager.CommonAPI("{\"cmd\":220,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                @Override
                public void onComputeEnd(String body) throws JSONException {
                    Log.d("220json", body);

                    MessageReminderData messageReminderData = gson.fromJson(body, MessageReminderData.class);
                    // Only code 0 updates the badges. Any other code shows the server's msg as a
                    // toast and leaves the badges unchanged.
                    if (messageReminderData.code == 0) {
                        if(messageReminderData.data.replycount==0)
                        ReplyCoutn.setVisibility(View.GONE);
                        else
                        {
                            ReplyCoutn.setText(messageReminderData.data.replycount+"");
                            ReplyCoutn.setVisibility(View.VISIBLE);
                        }
                        if(messageReminderData.data.likecount==0)
                            likeNumTV.setVisibility(View.GONE);
                        else
                        {
                            likeNumTV.setText(messageReminderData.data.likecount+"");
                            likeNumTV.setVisibility(View.VISIBLE);
                        }
                        if(messageReminderData.data.attentioncount==0)
                            attCountTV.setVisibility(View.GONE);
                        else
                        {
                            attCountTV.setText(messageReminderData.data.attentioncount+"");
                            attCountTV.setVisibility(View.VISIBLE);
                        }


                    } else {
                        ToastUtil.shortToast(getContext(), messageReminderData.msg);
                    }

                    // Every callback path ends both refresh states, so the header spinner stops
                    // whether the request succeeds, fails or returns nothing.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String body) {
                    ToastUtil.shortToast(getContext(), body);
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The only entry is id 1, so the id 2 branch in the menu click handler is never reached from
     * this list.
     */
    private List<MenuItem> getMenuList() {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(1, "添加好友"));
        return list;
    }


    /**
     * Rows are read straight from XiaoqiApplication.MessageList. Nothing is copied into the
     * adapter, so any change to that list needs notifyDataSetChanged.
     */
    private class ListAdapter extends BaseAdapter {

        MessageItem vertView;

        private LayoutInflater listContainer;         //视图容器
        Context ctext;

        public ListAdapter(Context context, List<Map<String, Object>> data) {
            listContainer = LayoutInflater.from(context);   //创建视图容器并设置上下文
            this.ctext = context;
        }

        //获取数据数量

        public int getCount() {
            // A null list counts as empty.
            if (XiaoqiApplication.MessageList != null) {
                return XiaoqiApplication.MessageList.size();
            }
            return 0;
        }

        /**
         * Returns the row index, not the message object.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {


             // Both branches reassign the callbacks on every bind. A recycled row must not keep
             // callbacks that captured the position it was last bound to.
             if (convertView == null) {

                 vertView = new MessageItem(ctext);
                    vertView.SetData(XiaoqiApplication.MessageList.get(position));
                    vertView.deleteCallback = new ClickCallBack() {
                        @Override
                        public void onNormalCallBack() {
                            // Removes by the position captured at bind time, then redraws so the
                            // row indexes match the shorter list.
                            XiaoqiApplication.MessageList.remove(position);
                            ListAdapter.this.notifyDataSetChanged();

                            // Posting this MessageInfo also reaches MessageEventBus, which redraws
                            // the list a second time.
                            MessageInfo info = new MessageInfo();
                            info.setUserId(1);
                            info.setMsgType(15);

                            EventBus.getDefault().post(info);

                            MessageUtil.SevaMsg(info, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                }
                            });
                        }
                    };
                    vertView.callback = new ClickCallBack() {
                        @Override
                        public void onNormalCallBack() {
                            Intent intent = new Intent(mContext, New_ChatActivity.class);
                            intent.putExtra("UserId", XiaoqiApplication.MessageList.get(position).userid);
                            intent.putExtra("UserName", XiaoqiApplication.MessageList.get(position).userName);
                            intent.putExtra("HeadImg", XiaoqiApplication.MessageList.get(position).HeadImg);
                            // The activity is started from the host activity with request code 1,
                            // so the result is delivered to the activity and not to this fragment.
                            mContext.startActivityForResult(intent, 1);
                        }
                    };
                    convertView = vertView;
                } else {
                    MessageItem messageItem = (MessageItem) convertView;
                    messageItem.SetData(XiaoqiApplication.MessageList.get(position));
                    messageItem.deleteCallback = new ClickCallBack() {
                        @Override
                        public void onNormalCallBack() {
                            XiaoqiApplication.MessageList.remove(position);
                            ListAdapter.this.notifyDataSetChanged();

                            MessageInfo info = new MessageInfo();
                            info.setUserId(1);
                            info.setMsgType(15);

                            EventBus.getDefault().post(info);

                            MessageUtil.SevaMsg(info, new ClickCallBack() {
                                @Override
                                public void onNormalCallBack() {
                                }
                            });
                        }
                    };
                    messageItem.callback = new ClickCallBack() {
                        @Override
                        public void onNormalCallBack() {
                            Intent intent = new Intent(mContext, New_ChatActivity.class);
                            intent.putExtra("UserId", XiaoqiApplication.MessageList.get(position).userid);
                            intent.putExtra("UserName", XiaoqiApplication.MessageList.get(position).userName);
                            intent.putExtra("HeadImg", XiaoqiApplication.MessageList.get(position).HeadImg);
                            mContext.startActivityForResult(intent, 1);
                        }
                    };
                }


            return convertView;
        }

    }


    void initlistview() {
        mlvBase = mRootView.findViewById(R.id.conv_list_view);


        // The data argument is null; rows come from XiaoqiApplication.MessageList.
        mAdapter = new ListAdapter(getActivity(), null);
        mlvBase.setAdapter(mAdapter);

    }



    /**
     * The null check allows callers to use this before onCreate has built the adapter.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cached root view may still be attached to the container of an earlier view. It must
        // be detached before it is returned, or adding it again fails. removeAllViewsInLayout
        // clears every child of that parent, not only this view.
        ViewGroup p = (ViewGroup) mRootView.getParent();
        if (p != null) {
            p.removeAllViewsInLayout();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissPopWindow();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void dismissPopWindow() {
    }



    public void sortConvList() {


    }

}
