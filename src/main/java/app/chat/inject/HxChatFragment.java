/*
 * Shows one Hyphenate conversation, either one-to-one or group, with its message list, input menu
 * and voice recorder, and sends text, image and voice messages to it. onCreate builds the
 * conversation model from the arguments and subscribes to bus events. initViews then sets up the
 * list, reads the conversation and wires the input menu. Outgoing messages pass canSendMessage,
 * get sender attributes in sendMessage and go to the SDK client. Incoming bus messages refresh the
 * list, and in fullscreen player mode they also appear as danmaku; tapping a room invitation joins
 * the room through the injected presenter.
 */
package app.chat.inject;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.data.BaseApp;
import com.common.data.bean.ChatConversationBean;
import com.common.data.bean.HxMessageBean;
import com.common.data.bean.UserBean;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import app.player.PlayerManager;
import app.chat.HxChatManager;
import app.chat.RoomManager;
import app.chat.UserManager;
import core.event.RefreshEvent;
import app.net.rx.ThreadTransformers;
import app.presenter.JoinRoomPresenter;
import app.util.ActivityUtils;
import core.util.ClipboardUtils;
import app.util.KeyboardUtils;
import core.util.PermissionHelper;
import app.util.RxBus;
import core.util.StringUtils;
import core.util.ToastUtils;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import torvoza.mi.tplayer.ui.call.VoiceCallActivity;
import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;
import torvoza.mi.tplayer.ui.dialog.PromptDialog;
import torvoza.mi.tplayer.ui.dialog.SelectItemDialog;
import torvoza.mi.tplayer.ui.image.MatisseCustomActivity;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;
import torvoza.mi.tplayer.ui.user.UserInfoActivity;
import torvoza.mi.tplayer.utils.DialogCreator;

@dagger.hilt.android.AndroidEntryPoint()
public class HxChatFragment extends app.chat.inject.BaseHiltFragment<app.presenter.JoinRoomPresenter> implements app.presenter.JoinRoomPresenter.JoinRoomView, com.hyphenate.easeui.widget.EaseVoiceRecorderView.EaseVoiceRecorderCallback {

	public com.hyphenate.easeui.widget.EaseChatMessageList messageList;

	/**
	 * Taken from messageList in initViews and may stay null. loadMoreMessages and deleteMessage
	 * use it without a check, so they rely on it being set.
	 */
	public com.hyphenate.chat.EMConversation conversation;

	public android.app.Dialog loadingDialog;

	public com.hyphenate.easeui.widget.EaseChatInputMenu inputMenu;

	public com.hyphenate.easeui.widget.EaseVoiceRecorderView voiceRecorderView;

	/**
	 * Set in onCreate for both chat kinds; chatUserName is the conversation id that every outgoing
	 * message is addressed to.
	 */
	public com.common.data.bean.ChatConversationBean chatBean;

	/**
	 * Obtained from messageList in initMessageList rather than looked up in the layout.
	 */
	public androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

	/**
	 * True selects one-to-one chat and false selects group chat. It picks the message chat type
	 * and the list mode, and decides whether the room menu items are added.
	 */
	public boolean isChat;

	/**
	 * Starts true and is cleared when a load returns fewer than a full page of 20; after that,
	 * pull-to-refresh only shows a toast.
	 */
	public boolean hasMore = true;

	/**
	 * Supplied through setUserBean; while it is null, canSendMessage lets every message through.
	 */
	public com.common.data.bean.UserBean userBean;

	public java.lang.String headImg;

	@javax.inject.Inject()
	public app.presenter.JoinRoomPresenter presenter;

	@java.lang.Override()
	public int getLayoutId() {
		return 2131493036;
	}

	@java.lang.Override()
	public void onCreate(@androidx.annotation.Nullable()
	android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here; when the isChat flag is missing, the fragment runs
		// as a group chat.
		isChat = getArguments().getBoolean("isChat", false);
		if (isChat) {
			Serializable serializable = getArguments().getSerializable("model");
			if (serializable != null && serializable instanceof ChatConversationBean) {
				chatBean = (ChatConversationBean) serializable;
			} else {
				// No conversation model passed: build one from the single arguments
				chatBean = new ChatConversationBean();
				// getInt gives 0 when userId is absent, and that 0 is then passed to
				// buildUsername.
				int userId = getArguments().getInt("userId");
				chatBean.chatUserName = HxChatManager.getInstance().buildUsername(userId);
				chatBean.userId = userId;
				chatBean.name = getArguments().getString("userName");
				chatBean.headImg = getArguments().getString("headImg");
				chatBean.vipType = getArguments().getInt("vipType", 0);
			}
			headImg = chatBean.headImg;
		} else {
			// For groups, the userId argument holds the group id as a string and is used directly
			// as the conversation id.
			String groupId = getArguments().getString("userId");
			chatBean = new ChatConversationBean();
			chatBean.chatUserName = groupId;
		}
		// Records which conversation is open; onResume writes it again so it matches the fragment
		// resumed last.
		BaseApp.instance.reservedName = chatBean.chatUserName;
		subscribeEvents();
	}

	@java.lang.Override()
	public void onDestroy() {
		// Closes a loading dialog that is still on screen, together with the fragment.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Loads the next older page of messages from the local database.
	 */
	public final void loadMoreMessages() {
		// just emits one dummy value so that the database read can be moved onto the io scheduler.
		Observable.just("").observeOn(Schedulers.io()).map(new Function<String, List<EMMessage>>() {
			@Override
			public List<EMMessage> apply(String s) throws Exception {
				// Pages backward from the oldest message held in memory, or from an empty id when
				// none is held, reading at most 20 messages.
				return conversation.loadMoreMsgFromDB(conversation.getAllMessages().size() == 0 ? ""
						: ((EMMessage) conversation.getAllMessages().get(0)).getMsgId(), 20);
			}
		}).observeOn(AndroidSchedulers.mainThread()).map(new Function<List<EMMessage>, String>() {
			@Override
			public String apply(List<EMMessage> list) throws Exception {
				// An empty result leaves hasMore unchanged. Otherwise the list keeps its position
				// on the last newly loaded message, and hasMore holds only for a full page: 20
				// loaded gives true, 7 loaded gives false.
				if (list.size() > 0) {
					messageList.refreshSeekTo(list.size() - 1);
					hasMore = list.size() == 20;
				}
				return "";
			}
		}).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				// The spinner stops on success and on error alike.
				refreshLayout.setRefreshing(false);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
				refreshLayout.setRefreshing(false);
			}
		});
	}

	public final void initInputMenu() {
		inputMenu.init();
		// Prefills the input with the optional chatInfo argument, which is empty when absent.
		inputMenu.getPrimaryMenu().onEmojiconInputEvent(getArguments().getString("chatInfo", ""));
		// Image item: picks up to 9 images and sends each selected path as its own image message,
		// in list order.
		inputMenu.registerExtendMenuItem(2131820704, 2131623997, 0, (itemId, view) -> {
			inputMenu.hideExtendMenuContainer();
			Disposable disposable = MatisseCustomActivity.Companion.selectImages((AppCompatActivity) getActivity(), 9)
					.compose(ThreadTransformers.singleIoThenMain()).subscribe(list -> {
						for (Iterator iterator = list.iterator(); iterator.hasNext();) {
							String path = (String) iterator.next();
							sendImageMessage(path);
						}
					}, throwable -> {
						ToastUtils.show(throwable.getMessage());
						throwable.printStackTrace();
					});
			// Kept with the fragment's other subscriptions in mCompositeSubscription.
			mCompositeSubscription.add(disposable);
		});
		// The room info, invite and voice call items are added only for group chats.
		if (!isChat) {
			inputMenu.registerExtendMenuItem(com.hyphenate.easeui.R.string.attach_roominfo, 2131623989, 0, (itemId, view) -> {
				inputMenu.hideExtendMenuContainer();
				PromptDialog dialog = DialogCreator.createTipDialog(getContext(), "");
				dialog.setTitleText("\u623f\u95f4\u4fe1\u606f");
				dialog.setCancelOutside(true);
				PromptDialog confirmDialog = dialog.setConfirmButton("\u786e\u5b9a", shownDialog -> shownDialog.dismiss());
				// The second line of the dialog shows the password when one is set, and a fixed
				// open-room text otherwise.
				if (StringUtils.isNotEmpty(RoomManager.getInstance().getRoomInfo().pwd)) {
					confirmDialog.setContent("\u623f\u95f4ID\u53f7\uff1a" + RoomManager.getInstance().getRoomInfo().roomId
							+ "\n\u623f\u95f4\u5bc6\u7801\uff1a" + RoomManager.getInstance().getRoomInfo().pwd);
				} else {
					confirmDialog.setContent("\u623f\u95f4ID\u53f7\uff1a" + RoomManager.getInstance().getRoomInfo().roomId
							+ "\n\u623f\u95f4\u72b6\u6001\uff1a\u5f00\u653e\u623f\u95f4");
				}
				confirmDialog.show();
			});
			inputMenu.registerExtendMenuItem(com.hyphenate.easeui.R.string.attach_invite, 2131623987, 0, (itemId, view) -> {
				inputMenu.hideExtendMenuContainer();
				new InviteFriendDialog().show(getChildFragmentManager(), "InviteFriendDialog");
			});
			// Voice call item: works only when the room is full, and calls the other user only
			// when the room reports a positive id.
			inputMenu.registerExtendMenuItem(com.hyphenate.easeui.R.string.attach_voice_call,
					com.zxt.dlna.R.mipmap.icon_chat_call, 1, (itemId, view) -> {
				if (RoomManager.getInstance().isFull()) {
					inputMenu.hideExtendMenuContainer();
					int otherUserId = RoomManager.getInstance().getOtherUserId();
					if (otherUserId > 0) {
						VoiceCallActivity.start(getActivity(), HxChatManager.getInstance().buildUsername(otherUserId));
					}
				} else {
					ToastUtils.show("\u53ea\u6709\u53cc\u4eba\u623f\u624d\u80fd\u4f7f\u7528\u8be5\u529f\u80fd");
				}
			});
		}
		inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
			@Override
			public boolean onPressToSpeakBtnTouch(View view, MotionEvent event) {
				// Only the down event (masked action 0) checks permissions, and a result of 0 from
				// checkSelfPermission means granted. Later events of the gesture go straight to
				// the recorder.
				if (event.getActionMasked() == 0) {
					// Recording needs both permissions; request them instead of starting when missing
					if (ContextCompat.checkSelfPermission(HxChatFragment.this.getContext(), "android.permission.RECORD_AUDIO") == 0
							&& ContextCompat.checkSelfPermission(HxChatFragment.this.getContext(),
							"android.permission.READ_EXTERNAL_STORAGE") == 0) {
						return voiceRecorderView.onPressToSpeakBtnTouch(view, event, HxChatFragment.this);
					}
					Disposable disposable = PermissionHelper.with(HxChatFragment.this)
							.permissions("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE").request();
					HxChatFragment.this.mCompositeSubscription.add(disposable);
					// Returning false reports the press as not handled while the permissions are
					// requested.
					return false;
				}
				return voiceRecorderView.onPressToSpeakBtnTouch(view, event, HxChatFragment.this);
			}

			@Override
			public void onSendMessage(String content) {
				HxChatFragment.this.sendTextMessage(content);
			}

			@Override
			public void onBigExpressionClicked(EaseEmojicon emojicon) {}

			@Override
			public void onTyping(CharSequence sequence, int start, int before, int count) {}
		});
	}

	public final void initMessageList() {
		// Starts the first page load; its database read runs asynchronously on the io scheduler.
		loadMoreMessages();
		// List mode 1 is used for one-to-one chats and 2 for groups, with rows supplied by
		// CustomChatRowProvider.
		messageList.init(chatBean.chatUserName, isChat ? 1 : 2, new app.chat.row.CustomChatRowProvider());
		messageList.getListView().setOnTouchListener((view, event) -> {
			hideSoftKeyboard();
			inputMenu.hideExtendMenuContainer();
			// Returning false lets the list still handle the touch itself, for example to scroll.
			return false;
		});
		refreshLayout = messageList.getSwipeRefreshLayout();
		refreshLayout.setOnRefreshListener(() -> {
			if (!hasMore) {
				refreshLayout.setRefreshing(false);
				ToastUtils.show("\u6ca1\u6709\u66f4\u591a\u6d88\u606f\u4e86\uff01");
				return;
			}
			loadMoreMessages();
		});
		messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
			@Override
			public boolean onBubbleClick(EMMessage message) {
				// Room invitation message: join the room it carries
				if (message != null && message.getBody() != null && message.getBody() instanceof EMCustomMessageBody
						&& message.getIntAttribute("cmd", -1) == 601) {
					Map<String, String> params = ((EMCustomMessageBody) message.getBody()).getParams();
					String roomId = params.get("roomId");
					String roomPwd = params.get("roomPwd");
					HxChatFragment.this.presenter.joinRoom(roomId, roomPwd);
					// true consumes the click; any other bubble returns false and is left
					// unhandled here.
					return true;
				}
				return false;
			}

			@Override
			public void onBubbleLongClick(EMMessage message) {
				SelectItemDialog dialog = new SelectItemDialog();
				dialog.setTitleStr("\u9009\u62e9\u64cd\u4f5c");
				List<String> items = new ArrayList<>();
				// Delete is always item 0. Copy is added as item 1 only for text bodies, so the
				// cast at position 1 always holds.
				items.add("\u5220\u9664\u5185\u5bb9");
				if (message.getBody() instanceof EMTextMessageBody) {
					items.add("\u590d\u5236\u5185\u5bb9");
				}
				dialog.setItems(items);
				dialog.setItemCallback((position, item) -> {
					if (position.intValue() == 0) {
						HxChatFragment.this.deleteMessage(message);
					} else if (position.intValue() == 1) {
						ClipboardUtils.copy("", ((EMTextMessageBody) message.getBody()).getMessage());
						ToastUtils.show("\u590d\u5236\u6210\u529f\uff01");
					}
					return null;
				});
				dialog.show(HxChatFragment.this.getChildFragmentManager(), "SelectItemDialog");
			}

			@Override
			public void onUserAvatarClick(EMMessage message) {
				// Only received messages open a profile. The sender id comes from the send_userId
				// attribute, and -1 means the attribute is absent.
				if (message.direct() == EMMessage.Direct.RECEIVE) {
					int senderId = message.getIntAttribute("send_userId", -1);
					if (senderId != -1) {
						UserInfoActivity.Companion.start(HxChatFragment.this.getContext(), senderId);
					}
				}
			}

			@Override
			public void onMessageInProgress(EMMessage message) {}

			@Override
			public boolean onResendClick(EMMessage message) {
				// Reports the click as handled without resending anything.
				return true;
			}

			@Override
			public void onUserAvatarLongClick(String username) {}
		});
	}

	public final void subscribeEvents() {
		// Each refresh event scrolls the list to its last item on the main thread and marks the
		// conversation read.
		Disposable refreshDisposable = RxBus.getInstance().toObservable(this, RefreshEvent.class)
				.compose(ThreadTransformers.observableIoThenMain()).subscribe(event -> {
			messageList.refreshSelectLast();
			if (conversation != null) {
				conversation.markAllMessagesAsRead();
			}
		});
		mCompositeSubscription.add(refreshDisposable);
		Disposable messageDisposable = RxBus.getInstance().toObservable(this, HxMessageBean.class).observeOn(Schedulers.io()).map(bean -> {
			// While the player is shown, the message is passed on to it as well
			if (PlayerManager.getInstance().getPlayerView() != null && PlayerManager.getInstance().isFullscreen()) {
				String sendName = bean.message.getStringAttribute("send_name", "");
				String sendHeadImg = bean.message.getStringAttribute("send_headImg", "");
				// The danmaku text is the sender name, a colon and the message text, so sender A
				// sending hi gives "A: hi", keyed by the message id.
				String text = sendName + ": " + HxChatManager.getInstance().getMessageText(bean.message);
				PlayerManager.getInstance().getPlayerView().sendDanmaku(sendHeadImg, text, bean.message.getMsgId());
			} else {
				messageList.refreshSelectLast();
			}
			return bean;
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
			messageList.refreshSelectLast();
			if (conversation != null) {
				conversation.markAllMessagesAsRead();
			}
		});
		mCompositeSubscription.add(messageDisposable);
	}

	public void sendImageMessage(java.lang.String imagePath) {
		if (!canSendMessage()) {
			return;
		}
		// The conversation id decides the recipient, and the chat type follows isChat.
		EMMessage message = EMMessage.createImageSendMessage(imagePath, false, chatBean.chatUserName);
		message.setChatType(isChat ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
		sendMessage(message);
		messageList.refreshSelectLast();
	}

	public void sendTextMessage(java.lang.String content) {
		if (!canSendMessage()) {
			return;
		}
		// Blank or whitespace-only text is dropped. canSendMessage runs first, so a blocked sender
		// is told even when the input is blank.
		if (content != null && !TextUtils.isEmpty(content.trim())) {
			EMMessage message = EMMessage.createTxtSendMessage(content.trim(), chatBean.chatUserName);
			message.setChatType(isChat ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
			sendMessage(message);
			// messageList can still be null here when fragmentShow sends text before initViews has
			// run.
			if (messageList != null) {
				messageList.refreshSelectLast();
			}
		}
	}

	public final void sendMessage(com.hyphenate.chat.EMMessage message) {
		// Attaches the user fields from chatBean to the message, then lets a non-empty meNote
		// replace the send_name attribute.
		HxChatManager.getInstance().attachUserInfo(message, chatBean.userId, chatBean.name, chatBean.headImg, chatBean.vipType);
		if (StringUtils.isNotEmpty(chatBean.meNote)) {
			message.setAttribute("send_name", chatBean.meNote);
		}
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@java.lang.Override()
	public void onVoiceRecordComplete(java.lang.String voiceFilePath, int voiceTimeLength) {
		// A recorded length of 0 is sent as 1; any other length passes through unchanged.
		sendVoiceMessage(voiceFilePath, voiceTimeLength == 0 ? 1 : voiceTimeLength);
	}

	public void sendVoiceMessage(java.lang.String filePath, int length) {
		if (!canSendMessage()) {
			return;
		}
		EMMessage message = EMMessage.createVoiceSendMessage(filePath, length, chatBean.chatUserName);
		message.setChatType(isChat ? EMMessage.ChatType.Chat : EMMessage.ChatType.GroupChat);
		sendMessage(message);
		messageList.refreshSelectLast();
	}

	public void hideSoftKeyboard() {
		if (getActivity() != null && getActivity().getCurrentFocus() != null) {
			KeyboardUtils.hideSoftInput(getActivity().getCurrentFocus().getWindowToken());
		}
	}

	public void deleteMessage(com.hyphenate.chat.EMMessage message) {
		// Removes the message from the local conversation by its id, so conversation must already
		// be set.
		conversation.removeMessage(message.getMsgId());
		messageList.refresh();
	}

	public void setUserBean(com.common.data.bean.UserBean bean) {
		this.userBean = bean;
	}

	@java.lang.Override()
	public void fragmentShow(boolean show) {
		if (show) {
			// Read on each call with show true, so a non-empty content argument is sent as a text
			// message each time.
			String content = getArguments().getString("content");
			if (!TextUtils.isEmpty(content)) {
				sendTextMessage(content);
			}
		}
		if (messageList != null) {
			messageList.refreshSelectLast();
		}
	}

	/**
	 * Returns false and tells the user when the other side blocks messages from non-friends.
	 */
	public boolean canSendMessage() {
		// VIP and admin users skip the check. Others are blocked only when userBean is known,
		// isFirend is not 1 and expandDisturb is 1; for example, isFirend 0 with expandDisturb 1
		// gives false and a toast.
		if (!UserManager.getInstance().isVip() && !UserManager.getInstance().isAdmin()) {
			if (userBean != null && userBean.isFirend != 1 && userBean.expandDisturb == 1) {
				ToastUtils.show("\u5bf9\u65b9\u5f00\u542f\u4e86\u964c\u751f\u4eba\u514d\u6253\u6270\u6a21\u5f0f\uff0c\u5148\u52a0\u597d\u53cb\u540e\u518d\u804a\u5929\uff01");
				return false;
			}
		}
		return true;
	}

	@androidx.annotation.NonNull()
	@java.lang.Override()
	public android.view.LayoutInflater onGetLayoutInflater(@androidx.annotation.Nullable()
	android.os.Bundle savedInstanceState) {
		// Inflates with the activity returned by getContext rather than with the injection
		// wrapper.
		return LayoutInflater.from(getContext());
	}

	public com.hyphenate.chat.EMConversation getConversation() {
		return conversation;
	}

	public com.common.data.bean.ChatConversationBean getChatBean() {
		return chatBean;
	}

	@androidx.annotation.NonNull()
	@java.lang.Override()
	public android.view.LayoutInflater getLayoutInflater(@androidx.annotation.Nullable()
	android.os.Bundle savedInstanceState) {
		return LayoutInflater.from(getContext());
	}

	@androidx.annotation.Nullable()
	@java.lang.Override()
	public android.content.Context getContext() {
		// Unwraps the base class's wrapper to the host activity, so the dialogs, permission checks
		// and activity starts in this class all use the activity.
		return FragmentComponentManager.findActivity(super.getContext());
	}

	@java.lang.Override()
	public void initViews(android.view.View rootView) {
		messageList = rootView.findViewById(2131296818);
		messageList.setImgPath(headImg);
		messageList.init(getContext());
		inputMenu = rootView.findViewById(2131296703);
		voiceRecorderView = rootView.findViewById(2131297242);
		// initMessageList runs first because it calls messageList.init with the conversation id;
		// messageList.conversation is read only after that.
		initMessageList();
		conversation = messageList.conversation;
		if (conversation != null) {
			conversation.markAllMessagesAsRead();
		}
		// The input menu is wired last, after voiceRecorderView, which its touch handler uses, has
		// been found.
		initInputMenu();
	}

	@java.lang.Override()
	public void onResume() {
		super.onResume();
		BaseApp.instance.reservedName = chatBean.chatUserName;
	}

	@java.lang.Override()
	public void showProgress(java.lang.String title) {
		loadingDialog = DialogCreator.createLoadingDialog(getContext(), title);
	}

	@java.lang.Override()
	public void hideProgress() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@java.lang.Override()
	public void onJoinSuccess() {
		// Called once the presenter has joined a room, and opens the player screen.
		ActivityUtils.startActivity(getContext(), WjPlayerActivity.class);
	}

	@java.lang.Override()
	public app.presenter.JoinRoomPresenter createPresenter() {
		// Returns the injected field, so the result is null until onAttach has run injection.
		return presenter;
	}
}
