package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import krt.wid.tour_gz.bean.friend.UserPortraitClickBean;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Rong cloud instant messaging wrapper
 */
public class RongImManager implements RongIM.ConversationClickListener,
        RongIM.ConversationListBehaviorListener, RongIM.OnSendMessageListener,
        RongIM.UserInfoProvider, IMentionedInputListener,
        RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener{

	private ResourceSyncManager cache;
	private AppPreferences session;
	private Context context;

	/**
	 * Holds the only instance created through init; later init calls keep it and ignore their
	 * Context.
	 */
	private static RongImManager instance;
	
	/**
	 * Only the first call builds the manager, so the listeners are registered once through this
	 * path.
	 */
	public static void init(Context context){
		if(instance==null){
			synchronized(RongImManager.class){
				if(instance==null){
					instance = new RongImManager(context);
				}
			}
		}
	}
	
	/**
	 * Each construction registers this object as the listener again, including calls that bypass
	 * init.
	 */
	public RongImManager(Context context) {
		this.context=context;
		session=new AppPreferences(context);
		cache=new ResourceSyncManager(context);
		registerListeners();
	}

	private void registerListeners(){
		RongIM.setConnectionStatusListener(this);
		RongIM.setOnReceiveMessageListener(this);
		RongIM.getInstance().setSendMessageListener(this);
		RongIM.setConversationClickListener(this);
		RongIM.setUserInfoProvider(this, true);
		RongMentionManager.getInstance().setMentionedInputListener(this);
		RongIM.setConversationListBehaviorListener(this);
	}

	@Override
	public boolean onReceived(Message message, int i) {

		// The unread total is fetched asynchronously, so event 27 can arrive after event 19 for
		// the same message.
		refreshUnreadCount();
		HermesEventBus.getDefault().post(new IndexedValue(19,message));
		// Every received message goes through here and is posted as event 19.
		return true;
	}

	@Override
	public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
		// Only DISCONNECTED is handled; all other statuses are ignored.
		switch(connectionStatus){
			case DISCONNECTED:
				if(session.isLogin()) {
					// Reconnects with the stored IM id, but only while a user is logged in.
					RongConnector.connect(session.getUserInfo().getUserVo().getImId());
				}
				break;
		}
	}

	@Override
	public Message onSend(Message message) {
		//text containing @全体成员 mentions everyone
		MessageContent messageContent = message.getContent();
		if (messageContent instanceof TextMessage) {
			TextMessage textMessage = (TextMessage) messageContent;
			// The phrase can appear anywhere in the text; any match makes this a mention of
			// everyone.
			if (textMessage.getContent().contains("@全体成员")) {
				MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
				messageContent.setMentionedInfo(mentionedInfo);
			}
		}
		// The same message object is returned, with its content updated in place.
		return message;
	}

	@Override
	public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
		return false;
	}

	/**
	 * @param userId 用户id
	 * @return 返回null，其他用户的信息通过事件异步获取
	 */
	@Override
	public UserInfo getUserInfo(String userId) {
		// The own id is checked first, so it takes precedence over the "1" case below.
		if(Integer.valueOf(userId) == session.getUserInfo().getUserVo().getKrtNo()){
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(session.getUserInfo().getUserVo().getKrtNo()+"",session.getUserInfo().getUserVo().getNickname(),Uri.parse(session.getUserInfo().getUserVo().getProfilePicture())));
		}else if(userId.equals("1")){
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId,"系统管理员",Uri.parse("")));
		}else{
			// Any other user is resolved elsewhere through event 18, which is expected to fill the
			// cache later.
			HermesEventBus.getDefault().post(new IndexedValue(18,userId));
		}
		// Always returns null, so the library shows nothing for a user until the cache is
		// refreshed.
		return null;
	}

		//user portrait clicked
	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
		UserPortraitClickBean bean = new UserPortraitClickBean();
		bean.setConversationType(conversationType);
		bean.setUserInfo(userInfo);
		// Posts event 20 and returns true, marking the click as handled here.
		HermesEventBus.getDefault().post(new IndexedValue(20,bean));
		return true;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
		return false;
	}

	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		/**
		 * 地图和图文点击
		 */
		if(message.getContent() instanceof LocationMessage||message.getContent() instanceof RichContentMessage ){
			// Only location and rich-content messages are posted as event 21 and marked handled;
			// others return false.
			HermesEventBus.getDefault().post(new IndexedValue(21,message));
			return true;
		}
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String s, Message message) {
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		/**
		 * 长按消息
		 */
		HermesEventBus.getDefault().post(new IndexedValue(25,message));
		// Every long-click is posted as event 25 and marked handled, whatever the message type.
		return true;
	}

	@Override
	public boolean onMentionedInput(Conversation.ConversationType conversationType, String s) {
		//mention input
		HermesEventBus.getDefault().post(new IndexedValue(22,conversationType));
		return true;
	}

	private void refreshUnreadCount(){
		// Errors are ignored, so no event 27 is posted when the count cannot be read.
		RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback() {
			@Override
			public void onSuccess(Object o) {
				postUnreadTotal((Integer) o);
			}

			public void postUnreadTotal(Integer integer) {
				HermesEventBus.getDefault().post(new IndexedValue(27,integer));
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
			}
		});
	}

	@Override
	public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
		refreshUnreadCount();
		return false;
	}

	@Override
	public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
		// The conversation type is fixed to GROUP; only the clicked target id comes from the
		// conversation.
		RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, uiConversation.getConversationTargetId(), new RongIMClient.ResultCallback() {
			@Override
			public void onSuccess(Object o) {
				onConversationsCleared((Boolean) o);
			}
			public void onConversationsCleared(Boolean aBoolean) {
				// The unread total is refreshed only when clearing reports true.
				if(aBoolean){
					refreshUnreadCount();
				}
			}
			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
			}
		});
		// Returns false, so the click is not marked handled here.
		return false;
	}

	@Override
	public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
		return false;
	}

	@Override
	public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
		return false;
	}
}
