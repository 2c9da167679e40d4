/*
 * Drives the app's social and complaint screens end to end under Robolectric, against a local
 * Server started afresh for each test, and checks both what the screens show and what the server
 * stored. Screens are built through open and start, which record their controllers in a shared
 * static list that closeScreens tears down in reverse order after each test. HTTP answers arrive
 * on OkHttp threads, so waitFor and waitUntil keep idling the main looper until a view or value
 * appears, for up to five seconds, and settle waits for OkGo's dispatcher to drain. find, row,
 * parentWithId and first walk view trees to reach what a user would tap, while post and get read
 * the server directly. PhoneContacts serves two phone contacts to the contacts screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import com.lzy.okgo.OkGo;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.ComplaintActivity;
import krt.wid.tour_gz.activity.ComplaintDetailActivity;
import krt.wid.tour_gz.activity.MyComplaintActivity;
import krt.wid.tour_gz.activity.OnlineComplaintActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.friends.AddFriendsActivity;
import krt.wid.tour_gz.activity.friends.AddGroupMemberActivity;
import krt.wid.tour_gz.activity.friends.ConversationActivity;
import krt.wid.tour_gz.activity.friends.EditGroupDetailActivity;
import krt.wid.tour_gz.activity.friends.ForbiddenDayActivity;
import krt.wid.tour_gz.activity.friends.GroupDataActivity;
import krt.wid.tour_gz.activity.friends.GroupDetailActivity;
import krt.wid.tour_gz.activity.friends.GroupMemberDetailActivity;
import krt.wid.tour_gz.activity.friends.GroupMemberListActivity;
import krt.wid.tour_gz.activity.friends.GroupNoticeDetailActivity;
import krt.wid.tour_gz.activity.friends.GroupNoticeEditActivity;
import krt.wid.tour_gz.activity.friends.GroupNoticeListActivity;
import krt.wid.tour_gz.activity.friends.SystemContactActivity;
import krt.wid.tour_gz.activity.friends.TransferGroupMembersActivity;
import krt.wid.tour_gz.activity.login.LoginActivity;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.talk.TalkActivity;
import krt.wid.tour_gz.activity.talk.TalkDetailActivity;
import krt.wid.tour_gz.base.App;
import krt.wid.tour_gz.fragment.ContactFragment;
import krt.wid.tour_gz.fragment.MineFragment;
import krt.wid.tour_gz.fragment.TalkFragment;
import krt.wid.tour_gz.fragment.WebFragment;
import krt.wid.tour_gz.fragment.friends.ContactFriendFragment;
import server.Server;
import unnamed.GroupManager;
import unnamed.RongImManager;
import unnamed.ServerConfig;

/**
 * The social jobs (chat, groups, friends, moments) and the complaint jobs, each started from the
 * screen the app's own callers open, with the user 13800000000 of the server stand-in logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    /**
     * Saved as the user settings before every test. Its token is the one each direct post sends,
     * and its krtNo 1001 is the IM user id that chatReady waits for.
     */
    private static final String LOGIN = "{\"token\":\"token-1001\",\"userVo\":{\"krtNo\":1001,\"imId\":\"im1001\","
            + "\"type\":\"prod\",\"nickname\":\"游客\",\"phone\":\"13800000000\",\"profilePicture\":\"\",\"tag\":\"\"}}";

    /**
     * Static because the helpers are static. It holds every controller that open built, in build
     * order, and is emptied after each test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each test has the server stand-in with its first records, an empty IM and the app's
     * singletons afresh, as a new process would, and the user logged in.
     */
    @Before
    public void logIn() throws Exception {
        // Stopping first drops a server that a failed test may have left running, or one that a
        // test stopped partway through. The address that start returns is published under the
        // tour.server property for the app to use.
        Server.stop();
        System.setProperty("tour.server", Server.start());
        // The IM client's singleton outlives each test and keeps its conversations and messages in
        // private maps. Clearing them through reflection stops a message delivered in one test
        // from showing up, with its unread count, in the next.
        for (String store : new String[]{"conversations", "messages"}) {
            Field field = RongIMClient.class.getDeclaredField(store);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(RongIMClient.getInstance())).clear();
        }
        // Both managers keep their singleton in a static field named instance. Nulling that field
        // drops the one that the previous test built.
        for (Class<?> type : new Class<?>[]{RongImManager.class, GroupManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ((App) RuntimeEnvironment.getApplication()).getSettings().saveUser(LOGIN);
    }

    /** Closes the screens of a test, so that none of them hears the broadcasts and events of the next. */
    @After
    public void closeScreens() throws Exception {
        // Settling first lets any request still in flight answer before its screen is destroyed.
        settle();
        // Goes newest first, so a screen is closed before the screen that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // A controller whose activity has already finished or been destroyed may throw on
                // these lifecycle steps. The exception is ignored so that the remaining screens
                // still close.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        // Keeps the next test from closing this test's controllers again.
        opened.clear();
    }

    /**
     * Files an online complaint from the complaint entry screen, then confirms that the server's
     * complaint list for token-1001 contains its text.
     */
    @Test
    public void fileAComplaint() throws Exception {
        ComplaintActivity entry = open(ComplaintActivity.class, null);
        entry.findViewById(R.id.onLine).performClick();
        // Checks that the click started OnlineComplaintActivity, then builds that screen from the
        // app's own intent.
        OnlineComplaintActivity form = start(OnlineComplaintActivity.class, entry);
        ((EditText) form.findViewById(R.id.content)).setText("售票处排队太久");
        form.findViewById(R.id.save).performClick();
        // The form finishes itself only after the save answer has been handled, so the looper is
        // idled until then.
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Reading the server directly shows that the complaint was stored, not only toasted.
        assertTrue(post("queryMyComplaintsList", "token", "token-1001").contains("售票处排队太久"));
    }

    /** A complaint's picture that could not be sent while the network was down is sent when the complaint is saved again. */
    @Test
    public void complaintPictureIsSentWhenSavedAgain() throws Exception {
        // Granted up front so that the form's permission checks pass without a prompt when the
        // picture cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ComplaintActivity entry = open(ComplaintActivity.class, null);
        entry.findViewById(R.id.onLine).performClick();
        OnlineComplaintActivity form = start(OnlineComplaintActivity.class, entry);
        ((EditText) form.findViewById(R.id.content)).setText("售票处排队太久");
        ((RecyclerView) form.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.img).performClick();
        // A three-byte file in the cache is enough to stand as the picked picture, because only
        // the count of pictures is checked later.
        File photo = new File(form.getCacheDir(), "queue.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Hands back the picker result as if the user had chosen the file: the intent the picture
        // tap started, RESULT_OK, and the file's URI as data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // With the server down, the first save cannot send the picture.
        Server.stop();
        form.findViewById(R.id.save).performClick();
        // Lets the failing requests end before the server comes back.
        settle();
        // A new start may give a new address, so the property is set again.
        System.setProperty("tour.server", Server.start());
        form.findViewById(R.id.save).performClick();
        waitUntil(form::isFinishing);
        MyComplaintActivity list = open(MyComplaintActivity.class, null);
        // The list cell is the ancestor with id relative that holds the complaint text, and
        // clicking it starts the detail screen.
        waitFor(() -> parentWithId(find(list, "售票处排队太久"), R.id.relative)).performClick();
        ComplaintDetailActivity detail = start(ComplaintDetailActivity.class, list);
        RecyclerView pictures = detail.findViewById(R.id.recycler);
        // Exactly one picture in the detail shows that the picture from the failed save went out
        // on the second save.
        waitUntil(() -> pictures.getAdapter().getItemCount() == 1);
    }

    /**
     * Reaches My Complaints from the Mine tab, checks an answered complaint's cell and detail,
     * rates it four stars, then deletes it by long press.
     */
    @Test
    public void followMyComplaintOpenRateAndDelete() throws Exception {
        FragmentActivity mine = host(new MineFragment());
        RecyclerView cells = mine.findViewById(R.id.recycler);
        // The entry may lie below the laid-out part of the recycler. Each poll scrolls down 100 px
        // until the entry's text is bound and visible.
        View entry = waitFor(() -> {
            View shown = find(mine, "我的投诉");
            if (shown == null) cells.scrollBy(0, 100);
            return shown;
        });
        parentWithId(entry, R.id.item).performClick();
        // The start is only peeked here, not consumed, so that start can still take the intent.
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        MyComplaintActivity list = start(MyComplaintActivity.class, mine);
        View cell = waitFor(() -> parentWithId(find(list, "通天岩停车场收费不明"), R.id.relative));
        assertEquals("投诉", ((TextView) cell.findViewById(R.id.typename)).getText().toString());
        assertEquals("已公示收费标准", ((TextView) cell.findViewById(R.id.answer)).getText().toString());
        // The state label stays hidden while the complaint has not been rated.
        assertEquals(View.GONE, cell.findViewById(R.id.state).getVisibility());
        cell.performClick();
        ComplaintDetailActivity detail = start(ComplaintDetailActivity.class, list);
        waitUntil(() -> "通天岩停车场收费不明".equals(((TextView) detail.findViewById(R.id.content)).getText().toString()));
        assertEquals("类别:投诉", ((TextView) detail.findViewById(R.id.typename)).getText().toString());
        // The two pictures come from the complaint's record on the server.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler)).getAdapter().getItemCount());

        ((View) cell.findViewById(R.id.evaluate)).performClick();
        // The evaluate button shows the rating dialog, which is the latest dialog shown.
        Dialog rate = ShadowDialog.getLatestDialog();
        View stars = rate.findViewById(R.id.rating);
        TextView starName = rate.findViewById(R.id.name);
        waitUntil(() -> {
            // A star's size is the bar's width over five, capped by its height. For example, with
            // a bar 500 by 60 px each star is 60 px, so x = 216 lands inside the fourth star (180
            // to 240), which gives the rating of 4 checked later. The first tap at 0 resets the
            // bar first. Before layout the size is 0, so the taps repeat until the label shows the
            // expected word.
            float star = Math.min(stars.getWidth() / 5f, stars.getHeight());
            tap(stars, 0);
            tap(stars, star * 3.6f);
            return "满意".equals(starName.getText().toString());
        });
        rate.findViewById(R.id.submit).performClick();
        // Submitting closes the dialog at once, before the answer arrives.
        assertFalse(rate.isShowing());
        // Waits for the rating request to finish so that a fresh list reads it back.
        settle();
        MyComplaintActivity again = open(MyComplaintActivity.class, null);
        View rated = waitFor(() -> parentWithId(find(again, "通天岩停车场收费不明"), R.id.relative));
        assertEquals("已完成", ((TextView) rated.findViewById(R.id.state)).getText().toString());
        assertEquals(4f, ((com.willy.ratingbar.BaseRatingBar) rated.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals(View.GONE, rated.findViewById(R.id.evaluate).getVisibility());

        // A long press asks for confirmation, and the positive button deletes the complaint.
        assertTrue(rated.performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> find(again, "通天岩停车场收费不明") == null);
        // Confirms that the server dropped the record, not just the row.
        assertFalse(post("queryMyComplaintsList", "token", "token-1001").contains("通天岩停车场收费不明"));
    }

    /**
     * Likes and comments on a post in the moments feed, publishes a new post, then opens a post's
     * detail the way a push intent would.
     */
    @Test
    public void momentsFeedLikeCommentAndPost() throws Exception {
        FragmentActivity circle = host(new TalkFragment());
        // dz_img is the like button inside the post's recycler row.
        waitFor(() -> row(find(circle, "城墙上看日落。"))).findViewById(R.id.dz_img).performClick();
        waitUntil(() -> "等1人点赞".equals(((TextView) row(find(circle, "城墙上看日落。")).findViewById(R.id.dz_count)).getText().toString()));
        // The post with id 1002 must now list a like by krtNo 1001, which shows that the like was
        // stored.
        waitUntil(() -> get(ServerConfig.momentsUrl("selectById?id=1002")).contains("\"likeVos\":[{\"krtNo\":\"1001\""));

        // The comment button shows the input row of the host activity, with edittext and complete.
        row(find(circle, "城墙上看日落。")).findViewById(R.id.comment).performClick();
        ((EditText) circle.findViewById(R.id.edittext)).setText("真美");
        circle.findViewById(R.id.complete).performClick();
        // The comment line reads as nickname, " :", then the text, and the nickname comes from
        // LOGIN.
        waitFor(() -> row(find(circle, "游客 :真美")));
        waitUntil(() -> get(ServerConfig.momentsUrl("selectById?id=1002")).contains("\"comment\":\"真美\""));

        find(circle, "发布").performClick();
        TalkActivity compose = start(TalkActivity.class, circle);
        ((EditText) compose.findViewById(R.id.talkcontent)).setText("今天去了通天岩");
        compose.findViewById(R.id.finish).performClick();
        waitUntil(compose::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> row(find(circle, "今天去了通天岩")));

        // Built directly with only the id extra, the way a push intent would arrive, not through
        // the feed.
        Intent push = new Intent(circle, TalkDetailActivity.class).putExtra("id", "1002");
        TalkDetailActivity detail = open(TalkDetailActivity.class, push);
        waitFor(() -> find(detail, "游客 :真美"));
    }

    /**
     * Checks that a group message updates the conversation list, and that tribe cards open either
     * the chat or the group detail.
     */
    @Test
    public void conversationsAndMyTribes() throws Exception {
        chatReady();
        FragmentActivity tab = host(new ContactFragment());
        // Group 6001's message from user 1002 is handed to the IM client's listeners as if it had
        // been received.
        Message message = Message.obtain("6001", Conversation.ConversationType.GROUP, TextMessage.obtain("明早八点集合"));
        message.setSenderUserId("1002");
        RongIMClient.deliver(message);
        // The row shows the group name, the last message and the unread count in parentheses,
        // separated by two spaces.
        View conversation = waitFor(() -> find(tab, "古城一日游  明早八点集合  (1)"));

        waitFor(() -> parentWithId(find(tab, "古城一日游"), R.id.cardView)).performClick();
        // A joined group's card opens the chat through a URI that carries the group as targetId.
        assertEquals("6001", shadowOf(tab).getNextStartedActivity().getData().getQueryParameter("targetId"));
        // Group 6002, which the user has not joined, opens GroupDetailActivity with its id.
        parentWithId(find(tab, "客家美食群"), R.id.cardView).performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6002", detail.getStringExtra("groupId"));

        // The conversation row is an item of a ListView, so it is clicked through the list with
        // its own position.
        ListView list = (ListView) conversation.getParent();
        list.performItemClick(conversation, list.getPositionForView(conversation), 0);
        assertEquals(ConversationActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // Once the chat is opened, the "(1)" unread suffix goes away.
        waitFor(() -> find(tab, "古城一日游  明早八点集合"));
    }

    /**
     * Sends and receives in group 6001, checks that "@" opens member picking, and recalls the
     * user's own message.
     */
    @Test
    public void chatInAGroup() throws Exception {
        chatReady();
        ConversationActivity chat = openChat("6001");
        // The first EditText in the chat window is the message input.
        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("大家好");
        find(chat, "发送").performClick();
        View mine = waitFor(() -> find(chat, "大家好"));
        // The user's messages are labelled with the LOGIN nickname.
        waitFor(() -> find(chat, "游客: "));

        Message reply = Message.obtain("6001", Conversation.ConversationType.GROUP, TextMessage.obtain("好的"));
        reply.setSenderUserId("1002");
        RongIMClient.deliver(reply);
        // The reply from 1002 is labelled with that member's name.
        waitFor(() -> find(chat, "小李: "));

        // Typing a lone "@" starts the member list with enterType 2.
        input.setText("@");
        Intent mention = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupMemberListActivity.class.getName(), mention.getComponent().getClassName());
        assertEquals(2, mention.getIntExtra("enterType", 0));

        // A long press on the user's own message shows an options dialog, and its recall row is
        // clicked.
        assertTrue(mine.performLongClick());
        row(waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "撤回消息"))).performClick();
        // The recalled message disappears while the reply stays.
        waitUntil(() -> find(chat, "大家好") == null);
        assertNotNull(find(chat, "好的"));
    }

    @Test
    public void groupDataTellsANonMemberOnEveryTap() throws Exception {
        // The loop runs twice, so the toast has to come on each tap, not just the first.
        ConversationActivity chat = openChat("6002"); // a group the user is not in
        for (int tap = 0; tap < 2; tap++) {
            // Clearing the toasts makes the second pass need a new toast.
            ShadowToast.reset();
            // performClick is true only once a listener handled the click. The tap is retried
            // until both the click was handled and the toast appeared.
            waitUntil(() -> find(chat, "群资料").performClick() && "您不在该群".equals(ShadowToast.getTextOfLatestToast()));
        }
        // No screen opens for a group the user is not in.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /**
     * Shows group 6001's profile, edits its remark, sets the user's group nickname, and turns on
     * muting for the whole group.
     */
    @Test
    public void groupProfileAndSettings() throws Exception {
        chatReady();
        GroupDataActivity data = groupData();
        waitFor(() -> find(data, "同游古城的朋友"));
        assertNotNull(find(data, "本群创建于2019-05-01"));
        assertNotNull(find(data, "古城"));

        find(data, "编辑资料").performClick();
        EditGroupDetailActivity edit = start(EditGroupDetailActivity.class, data);
        ((EditText) edit.findViewById(R.id.groupRemark)).setText("周末同游古城");
        find(edit, "保存").performClick();
        waitUntil(edit::isFinishing);
        waitFor(() -> find(data, "周末同游古城"));

        find(data, "我的群昵称").performClick();
        // The nickname entry shows a dialog with an answer field and a sure button.
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.answer)).setText("老游");
        nickname.findViewById(R.id.sure).performClick();
        // The nickname stored for krtNo 1001 in group 6001 must become the new one.
        waitUntil(() -> post("group/user/detail", "token", "token-1001", "groupId", "6001", "krtNo", "1001").contains("\"nickname\":\"老游\""));
        // A new profile screen has to read the saved nickname back from the server.
        GroupDataActivity reopened = groupData();
        TextView mine = waitFor(() -> reopened.findViewById(R.id.myNickName));
        waitUntil(() -> "老游".equals(mine.getText().toString()));

        // Confirming the mute switches the entry to its lift-mute text and sets isGag to "1" on
        // the server.
        waitFor(() -> find(data, "群内全体禁言")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(data, "解除群内全体禁言"));
        assertTrue(post("group/detail", "token", "token-1001", "groupId", "6001").contains("\"isGag\":\"1\""));
    }

    /**
     * Adds a member by phone search, mutes a member, and moves the muted member to another group,
     * then checks the server's membership records.
     */
    @Test
    public void groupMembersAddMuteAndMove() throws Exception {
        chatReady();
        GroupDataActivity data = groupData();
        // The text includes the member count, 2 at this point.
        waitFor(() -> find(data, "查看更多群成员(2)")).performClick();
        GroupMemberListActivity members = start(GroupMemberListActivity.class, data);
        waitFor(() -> find(members, "小李"));
        find(members, "添加").performClick();
        AddGroupMemberActivity add = start(AddGroupMemberActivity.class, members);
        EditText phone = add.findViewById(R.id.search_edit);
        phone.setText("13800000003");
        // Raises the keyboard's search action, which runs the phone search.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(waitFor(() -> find(add, "阿珍"))).performClick();
        add.findViewById(R.id.add).performClick();
        waitUntil(add::isFinishing);
        // The old list is closed, and a fresh one is opened from the count so that it loads the
        // new member.
        members.finish();
        data.findViewById(R.id.groupNumberCount).performClick();
        GroupMemberListActivity all = start(GroupMemberListActivity.class, data);
        waitFor(() -> find(all, "阿珍"));

        row(find(all, "小李")).performClick();
        GroupMemberDetailActivity member = start(GroupMemberDetailActivity.class, all);
        waitFor(() -> find(member, "设置群内禁言")).performClick();
        // Confirms with the screen's default duration.
        ForbiddenDayActivity mute = start(ForbiddenDayActivity.class, member);
        mute.findViewById(R.id.sure).performClick();
        waitFor(() -> find(member, "禁言中"));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());

        find(member, "移动群成员").performClick();
        // The move screen may start only after a request, so the poll returns null until an intent
        // is queued and then consumes it.
        TransferGroupMembersActivity move = waitFor(() -> shadowOf(member).peekNextStartedActivity() == null ? null
                : start(TransferGroupMembersActivity.class, member));
        row(waitFor(() -> find(move, "客家美食群"))).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(move::isFinishing);
        // 1002 is now in 6002 and still muted, while 1003, who was just added, stays in 6001.
        assertTrue(post("group/user/query", "token", "token-1001", "groupId", "6002").contains("\"userId\":\"1002\""));
        assertTrue(post("group/user/detail", "token", "token-1001", "groupId", "6002", "krtNo", "1002").contains("\"isGag\":\"1\""));
        assertTrue(post("group/user/query", "token", "token-1001", "groupId", "6001").contains("\"userId\":\"1003\""));
        // Opened as a scanned QR code would open it. Group 6002 now counts two members.
        GroupDetailActivity scanned = open(GroupDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("groupId", "6002").putExtra("userId", "1003"));
        waitFor(() -> find(scanned, "共2人"));
    }

    /**
     * Opens group 6002's detail as a QR scan would, applies to join with the second reason, and
     * checks the confirmation.
     */
    @Test
    public void joinAGroupByItsQrCode() throws Exception {
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("groupId", "6002").putExtra("userId", "1003");
        GroupDetailActivity group = open(GroupDetailActivity.class, scanned);
        waitFor(() -> find(group, "客家美食群"));
        // Before the move in the earlier test, group 6002 has one member, since every test starts
        // from the server's first records.
        assertNotNull(find(group, "共1人"));
        assertNotNull(find(group, "一起找客家美食"));
        group.findViewById(R.id.applyInGroup).performClick();
        // Applying shows a list of reasons, and item 1 is the second one.
        AlertDialog reasons = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        shadowOf(reasons).clickOnItem(1);
        waitUntil(() -> "您已申请成功，请等待群管理员审核".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful application the apply button is hidden but keeps its space.
        assertEquals(View.INVISIBLE, group.findViewById(R.id.applyInGroup).getVisibility());
    }

    /**
     * Posts a group notice, opens it from the notice list, edits and deletes it, and finds the
     * notice's message in the chat.
     */
    @Test
    public void groupNoticesPostReadAndDelete() throws Exception {
        chatReady();
        GroupDataActivity data = groupData();
        waitFor(() -> find(data, "发布公告")).performClick();
        GroupNoticeEditActivity edit = start(GroupNoticeEditActivity.class, data);
        ((EditText) edit.findViewById(R.id.noticeTitle)).setText("周六古城徒步");
        ((EditText) edit.findViewById(R.id.noticeContent)).setText("早上八点八境台集合");
        find(edit, "发布").performClick();
        waitUntil(edit::isFinishing);

        find(data, "群公告").performClick();
        GroupNoticeListActivity list = start(GroupNoticeListActivity.class, data);
        // Waits for the list to load before its row is looked for.
        waitFor(() -> find(list, "添加"));
        row(waitFor(() -> find(list, "周六古城徒步"))).performClick();
        GroupNoticeDetailActivity notice = start(GroupNoticeDetailActivity.class, list);
        waitFor(() -> find(notice, "早上八点八境台集合"));
        waitFor(() -> find(notice, "删除"));
        notice.findViewById(R.id.editNotice).performClick();
        // The edit screen is started for a result, so its intent is taken from the queue of
        // results.
        Intent editing = shadowOf(notice).getNextStartedActivityForResult().intent;
        GroupNoticeEditActivity change = open(GroupNoticeEditActivity.class, editing);
        ((EditText) change.findViewById(R.id.noticeTitle)).setText("周日古城徒步");
        find(change, "发布").performClick();
        waitUntil(change::isFinishing);
        // The two screens are built separately, so the edit screen's result is handed back to the
        // detail screen by hand.
        shadowOf(notice).receiveResult(editing, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        waitFor(() -> find(notice, "周日古城徒步"));
        waitFor(() -> find(list, "周日古城徒步"));
        // The list now shows only the new title.
        assertNull(find(list, "周六古城徒步"));
        waitFor(() -> find(notice, "删除")).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting closes the detail screen.
        waitUntil(notice::isFinishing);
        waitUntil(() -> find(list, "周日古城徒步") == null);

        ConversationActivity chat = openChat("6001");
        // Posting the notice also sent a chat message that carries the title as first posted.
        waitFor(() -> find(chat, "[图文] 周六古城徒步"));
    }

    /**
     * Checks that an unknown phone number fails in the add-friends search, then that picking phone
     * contacts toasts only for the contact with no account.
     */
    @Test
    public void friendsAndPhoneContacts() throws Exception {
        FragmentActivity tab = host(new ContactFriendFragment());
        tab.findViewById(R.id.img).performClick();
        AddFriendsActivity add = start(AddFriendsActivity.class, tab);
        EditText phone = add.findViewById(R.id.search_edit);
        phone.setText("13900000001");
        // The done action runs the search, and this number has no account, so a failure toast is
        // expected.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // Registers PhoneContacts under the contacts authority, so the contacts screen's queries
        // reach it.
        Robolectric.buildContentProvider(PhoneContacts.class).create("com.android.contacts");
        add.findViewById(R.id.lxr_rev).performClick();
        SystemContactActivity contacts = start(SystemContactActivity.class, add);
        row(waitFor(() -> find(contacts, "王五"))).performClick();
        waitUntil(() -> "未注册用户".equals(ShadowToast.getTextOfLatestToast()));
        // Counting the toasts shows that tapping 小李, whose number has an account, adds none.
        int toasts = ShadowToast.shownToastCount();
        row(find(contacts, "小李")).performClick();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Opens group 6001's publish page from the chat, checks its JavaScript bridge, and follows the
     * posted notice and a member's card page.
     */
    @Test
    public void groupPagesAndTheirJsBridge() throws Exception {
        chatReady();
        ConversationActivity chat = openChat("6001");
        // The button acts only once the chat has loaded, so it is clicked until a start is queued.
        waitUntil(() -> find(chat, "发布").performClick() && shadowOf(chat).peekNextStartedActivity() != null);
        WebViewActivity publish = start(WebViewActivity.class, chat);
        WebView web = first(publish.getWindow().getDecorView(), WebView.class);
        // The page address is the local deviceToken address with the group id appended.
        assertEquals(ServerConfig.local(ServerConfig.deviceToken) + "6001", shadowOf(web).getLastLoadedUrl());
        // The object registered under the name MyJS is the WebFragment, and it gives the page the
        // user's token.
        WebFragment bridge = (WebFragment) shadowOf(web).getJavascriptInterface("MyJS");
        assertEquals("token-1001", bridge.getToken());
        String page = ServerConfig.local("http://www.tour-portal.example/static/group/activity.html");
        // Sends a notice for 6001 that points at page. close then finishes the publish screen.
        bridge.sendNoticeData("6001", page, "qfbUrl", "周末古城徒步", "周六早八点", "", "12");
        bridge.close();
        assertTrue(publish.isFinishing());

        // Clicking the notice message opens a WebViewActivity with the notice's page as its url
        // extra.
        waitFor(() -> find(chat, "[图文] 周末古城徒步")).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("url"));

        // Opens member 1002's detail in 6001 directly. Its card entry loads the sessionToken page,
        // and the page's bridge reports 1002.
        Intent memberOf = new Intent(chat, GroupMemberDetailActivity.class).putExtra("groupId", "6001").putExtra("krtNo", "1002");
        GroupMemberDetailActivity member = open(GroupMemberDetailActivity.class, memberOf);
        waitFor(() -> find(member, "年卡")).performClick();
        WebView card = waitFor(() -> first(member.getWindow().getDecorView(), WebView.class));
        waitUntil(() -> ServerConfig.local(ServerConfig.sessionToken).equals(shadowOf(card).getLastLoadedUrl()));
        assertEquals("1002", ((WebFragment) shadowOf(card).getJavascriptInterface("MyJS")).getUserId());
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible. The controller is
        // recorded so that closeScreens destroys it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Builds the activity that the given one started last, with the app's own intent. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each start consumes one
        // intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, including those posted by HTTP callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's requests are answered and their answers handled. */
    private static void settle() throws Exception {
        // Zero running calls means every request has ended, and the idle that follows handles the
        // callbacks they posted.
        waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // False is mapped to null so that waitFor keeps polling, and true ends the wait.
        waitFor(() -> condition.call() ? Boolean.TRUE : null);
    }

    /** Idles the main looper until the value is there (HTTP answers come on other threads). */
    private static <T> T waitFor(Callable<T> value) throws Exception {
        // Polls every 20 ms for up to 5000 ms, idling before each check. A null value at the
        // deadline fails with "timed out".
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            idle();
            T found = value.call();
            if (found != null || System.currentTimeMillis() > end) {
                assertNotNull("timed out", found);
                return found;
            }
        }
    }

    private static void tap(View view, float x) {
        // Down and up share one time and x, at the view's vertical middle, so the view handles
        // them as a tap at x.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown view whose text is the given one. */
    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped along with all its children. The search is depth
        // first, matches the full text exactly, and returns the first hit.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View parentWithId(View view, int id) {
        while (view != null && view.getId() != id) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    /** The IM listeners that MainActivity sets up once its signature check passes, then the user's login, which connects the IM. */
    private static void chatReady() throws Exception {
        // Sets up the IM manager with the application, then logs in through the password page, and
        // that login connects the IM.
        RongImManager.init(RuntimeEnvironment.getApplication());
        LoginActivity login = open(LoginActivity.class, null);
        idle();
        // The login screen's first fragment holds the password form.
        View form = login.getSupportFragmentManager().getFragments().get(0).getView(); // the password page
        ((EditText) form.findViewById(R.id.phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The IM is connected once its current user id is the LOGIN krtNo.
        waitUntil(() -> "1001".equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    /** The chat of a joined group, as the tribe list opens it. */
    private static ConversationActivity openChat(String groupId) {
        // A plain FragmentActivity only gives startGroupChat something to start from.
        FragmentActivity from = open(FragmentActivity.class, null);
        RongIM.getInstance().startGroupChat(from, groupId, "");
        return start(ConversationActivity.class, from);
    }

    /** The group's profile, opened from its chat. */
    private static GroupDataActivity groupData() throws Exception {
        ConversationActivity chat = openChat("6001");
        // The profile entry acts only after the chat has loaded, so it is clicked until a start is
        // queued.
        waitUntil(() -> find(chat, "群资料").performClick() && shadowOf(chat).peekNextStartedActivity() != null);
        return start(GroupDataActivity.class, chat);
    }

    /** The phone's contacts: 小李, whose number has an account, and 王五, whose has none. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each row holds an id, a name and a phone number.
         */
        private static final String[][] PEOPLE = {{"1", "小李", "138 0000 0002"}, {"2", "王五", "139 0000 0005"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                if (args == null) {
                    cursor.addRow(new Object[]{person[0]});
                } else if (person[0].equals(args[0])) {
                    cursor.addRow(new Object[]{StructuredName.CONTENT_ITEM_TYPE, person[1]});
                    cursor.addRow(new Object[]{Phone.CONTENT_ITEM_TYPE, person[2]});
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // True tells the framework that the provider started.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A tab fragment in the app's own fragment host. */
    private static FragmentActivity host(Fragment fragment) {
        // MapActivity provides the R.id.content container, and commitNow adds the fragment before
        // this returns.
        FragmentActivity activity = open(MapActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        return activity;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        // Checks the view itself first, then its children depth first, and gives null when none
        // matches.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes the whole stream one token.
            return s.useDelimiter("\\A").next();
        }
    }

    /** A form post to the server stand-in, as the app sends it; returns the body. */
    private static String post(String path, String... fields) throws Exception {
        // Fields come as name and value pairs, so their count must be even. Only the values are
        // URL-encoded.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i > 0 ? "&" : "").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // ServerConfig.apiUrl builds the address of the path on the running server.
        HttpURLConnection http = (HttpURLConnection) new URL(ServerConfig.apiUrl(path)).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
