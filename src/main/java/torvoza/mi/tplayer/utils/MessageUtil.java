/*
 * Keeps the shared chat list XiaoqiApplication.MessageList current, with one MessageListBean per
 * contact userid. After each change it saves the whole list to shared preferences under
 * "ChatList". SevaMsgList and SevaMsg first look for an entry with a matching userid. If there is
 * none, they ask the server for the contact's nickname and avatar with command 115, and the new
 * entry is added only when that reply succeeds. SevaMsg also moves the updated entry to the end of
 * the list, and SetMessageRead marks a contact's messages as read and announces this through
 * EventBus.
 */
package torvoza.mi.tplayer.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.bean.MessageListBean;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Static helpers only; every method reads and changes the one list held in
 * XiaoqiApplication.MessageList.
 */
public final class MessageUtil
{

    /**
     * Appends messageInfo to its userid's conversation without reordering the list. With a
     * matching entry the call finishes at once; otherwise the entry is built from the server
     * reply, and on a failed request or non-zero code nothing is stored and mCallBack is never
     * called.
     */
    public static void SevaMsgList(final MessageInfo messageInfo, final ClickCallBack mCallBack)
    {
        boolean ff = false;
        // The first entry with the same userid takes the message; break keeps later duplicates
        // from also receiving it.
        for (int i = 0; i < XiaoqiApplication.MessageList.size(); i++)
        {
            if(XiaoqiApplication.MessageList.get(i).userid != messageInfo.getUserId())
                continue;
            Log.d("save_messageInfo=1",messageInfo.getContent());
            XiaoqiApplication.MessageList.get(i).messageInfo.add(messageInfo);
            SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);
            mCallBack.onNormalCallBack();
            ff = true;
            break;
        }
        // ff tells whether an existing entry took the message; only then is the server lookup
        // skipped.
        if(ff)
            return;

        String jsonStr = "{EventCode}";
        // For userId 42 this produces {"cmd":115,"data":"{\"userId\":42}","time":1,"sign":""}; the
        // data field is itself a JSON string, hence the escaped quotes.
        jsonStr = jsonStr.replace("EventCode", "\"cmd\":115,\"data\":\"{\\\"userId\\\":"+messageInfo.getUserId()+"}\",\"time\":1,\"sign\":\"\"");
        try {
            ServiceManager.CommonAPI(jsonStr, new CallBackBase()
            {
                @Override
                public void onComputeEnd(String sbResult) throws JSONException {
                    // The reply is parsed as UserInfoData; code 0 means success, and nickname and
                    // headImg come from its data object.
                    UserInfoData mData = new Gson().fromJson(sbResult, UserInfoData.class);
                    if (mData.code == 0) {

                        MessageListBean messageList = new MessageListBean();
                        messageList.userid = messageInfo.getUserId();
                        messageList.userName = mData.data.nickname;
                        messageList.HeadImg = mData.data.headImg;

                        switch (messageInfo.getMsgType())
                        {
                            case 1:
                                messageList.LastMessage = messageInfo.getContent();
                                break;
                            case 2:
                                messageList.LastMessage = "[图片消息]";
                                break;
                            case 3:
                                messageList.LastMessage = "[语音消息]";
                                break;
                            case 6:
                                messageList.LastMessage = "[邀请消息]";
                                break;

                            default:
                                break;
                        }
                        messageInfo.setHeader(mData.data.headImg);
                        messageList.LastMessage = messageInfo.getContent();
                        // SetMessageRead stores the message count in ReadCount, so 0 means none of
                        // this entry's messages has been marked read.
                        messageList.ReadCount = 0;
                        List<MessageInfo> messageInfos = new ArrayList<MessageInfo>();
                        messageInfos.add(messageInfo);
                        messageList.messageInfo = messageInfos;
                        Log.d("MessageList.add=2",messageInfo.getContent()+"==="+messageInfo.getUserId());
                        XiaoqiApplication.MessageList.add(messageList);
                        Log.d("",sbResult);
                        SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);
                        mCallBack.onNormalCallBack();
                    }
                }
                @Override
                public void onErrorlCallBack(String msg) {
                }

                @Override
                public void onNormalCallBack() {
                }
            });
        } catch (Exception e) {
            // Exceptions that reach here are only printed, and mCallBack is not called.
            e.printStackTrace();
        }
    }

    /**
     * Records messageInfo in its userid's conversation, moves that conversation to the end of the
     * list and reassigns the avatar of every stored message on the way.
     */
    public static void SevaMsg(final MessageInfo messageInfo, final ClickCallBack mCallBack)
    {
        Log.d("messageInfo=ffffff", "ddddddd="+messageInfo.getUserId());
        // userid 0 is ignored entirely: nothing is saved and mCallBack is not called.
        if(messageInfo.getUserId() == 0)
            return;
        // Type 15 touches no entry; the current list is only saved again, and mCallBack is not
        // called.
        if(messageInfo.getMsgType() == 15)
        {
            SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);//存放消息
            return;
        }

        Log.d("messageInfo=ffffff", "ffffffffff" );
        // These start empty and are filled only from a matching entry, which the check before the
        // server lookup relies on.
        String user_name = "",HeadImg ="";
        int readCount =0;
        boolean ff = false;
        for (int i = 0; i < XiaoqiApplication.MessageList.size(); i++)
        {
            if(XiaoqiApplication.MessageList.get(i).userid != messageInfo.getUserId())
                continue;
            HeadImg = XiaoqiApplication.MessageList.get(i).HeadImg;
            user_name = XiaoqiApplication.MessageList.get(i).userName;
            readCount = XiaoqiApplication.MessageList.get(i).ReadCount;

            List<MessageInfo> messages = XiaoqiApplication.MessageList.get(i).messageInfo;
            // Removing at i and adding the rebuilt entry at the end puts the most recently active
            // conversation last.
            XiaoqiApplication.MessageList.remove(i);
            final MessageListBean messageList = new MessageListBean();
            messageList.userid = messageInfo.getUserId();
            if(user_name == null)
                messageList.userName = "";
            else
                messageList.userName = user_name;
            // Messages with type 1 get the contact's stored HeadImg; all others get the current
            // user's headImg from UserInfoData.getInstance().
            for (int j = 0; j < messages.size(); j++)
            {
                if(messages.get(j).getType() == 1)
                    messages.get(j).setHeader(HeadImg);
                else
                    messages.get(j).setHeader(UserInfoData.getInstance().data.headImg);
            }
            // Only messages with getType() == 2 are added to the history; for other types the
            // entry still moves and LastMessage changes, but the message itself is not kept.
            if(messageInfo.getType()==2)
            {
                messages.add(messageInfo);
            }
            messageList.HeadImg = HeadImg;
            messageList.LastMessage = messageInfo.getContent();
            // ReadCount carries over from the removed entry, so a message added above is not yet
            // counted as read.
            messageList.ReadCount = readCount;
            messageList.messageInfo = messages;
            Log.d("MessageList.add=3",messageInfo.getContent()+"==="+messageInfo.getUserId());
            XiaoqiApplication.MessageList.add(messageList);
            SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);
            mCallBack.onNormalCallBack();
            ff = true;
            // the entry was moved to the end of the list; stop so it is not handled again
            break;
        }
        // Copied to a final local so the anonymous callback can use it.
        final int UserId = messageInfo.getUserId();
        // user_name and HeadImg change only inside the matching branch, so with no match they are
        // still empty and the contact is looked up on the server.
        if(!ff && user_name.equals("") && HeadImg.equals(""))
        {
            String jsonStr = "{EventCode}";
            jsonStr = jsonStr.replace("EventCode", "\"cmd\":115,\"data\":\"{\\\"userId\\\":"+UserId+"}\",\"time\":1,\"sign\":\"\"");
            try {
                ServiceManager.CommonAPI(jsonStr, new CallBackBase()
                {
                    @Override
                    public void onComputeEnd(String sbResult) throws JSONException {
                        // Handled as in SevaMsgList: on code 0 a new entry holding only this
                        // message is appended, whatever its getType(); on an error reply nothing
                        // is stored and mCallBack is not called.
                        UserInfoData mData = new Gson().fromJson(sbResult, UserInfoData.class);
                        if (mData.code == 0) {

                            MessageListBean messageList = new MessageListBean();
                            messageList.userid = UserId;
                            messageList.userName = mData.data.nickname;
                            messageList.HeadImg = mData.data.headImg;

                            switch (messageInfo.getMsgType())
                            {
                                case 1:
                                    messageList.LastMessage = messageInfo.getContent();
                                    break;
                                case 2:
                                    messageList.LastMessage = "[图片消息]";
                                    break;
                                case 3:
                                    messageList.LastMessage = "[语音消息]";
                                    break;
                                case 6:
                                    messageList.LastMessage = "[邀请消息]";
                                    break;

                                default:

                                    break;
                            }
                            messageInfo.setHeader(mData.data.headImg);
                            messageList.LastMessage = messageInfo.getContent();
                            messageList.ReadCount = 0;
                            List<MessageInfo> messageInfos = new ArrayList<MessageInfo>();
                            messageInfos.add(messageInfo);
                            messageList.messageInfo = messageInfos;
                            Log.d("MessageList.add=4",messageInfo.getContent());
                            XiaoqiApplication.MessageList.add(messageList);
                            SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);
                            mCallBack.onNormalCallBack();
                        }
                    }
                    @Override
                    public void onErrorlCallBack(String msg) {
                    }

                    @Override
                    public void onNormalCallBack() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    //设置已读消息
    public static void SetMessageRead(int userid)
    {
        if(userid == 0)
            return;
        // The loop does not stop at the first match, so every entry with this userid is updated.
        for (int i = 0; i < XiaoqiApplication.MessageList.size(); i++)
        {
            if(XiaoqiApplication.MessageList.get(i).userid != userid)
                continue;
            // ReadCount becomes the current message count; with 5 stored messages it becomes 5,
            // and later additions raise the list size above it again.
            XiaoqiApplication.MessageList.get(i).ReadCount = XiaoqiApplication.MessageList.get(i).messageInfo.size();
        }
        MessageInfo messagei = new MessageInfo();
        // An empty MessageInfo is posted on the default EventBus as a signal to subscribers, even
        // when no entry matched, and before the list is saved.
        EventBus.getDefault().post(messagei);
        SharedPreferencesUtil.putListData("ChatList", XiaoqiApplication.MessageList);
    }

}
