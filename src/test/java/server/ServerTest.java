/*
 * Each test starts a local Server, stores its address in tour.server and sets ServerConfig.baseUrl
 * to the prod environment. Requests go through OkGo with MCallBack or JsonCallback subclasses
 * whose onSuccess puts the answer in the shared body field. await idles the main looper until that
 * field is set and then clears it, so each request must be awaited before the next one is sent.
 * The register test asks for an SMS code, registers with the code Server reports, then logs in
 * with the right and a wrong password; the feed test checks that banner images point back at the
 * local server.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import krt.wid.http.JsonCallback;
import krt.wid.http.MCallBack;
import krt.wid.http.Result;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.bean.UserInfo;
import krt.wid.tour_gz.bean.cell.Cell0;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import unnamed.JsonUtils;
import unnamed.ServerConfig;

/**
 * The app pointed at the server stand-in by the setting: register and log in and the
 * home feed, through OkGo and the app's callbacks and parsing, as the screens call them.
 * App does not compile yet, so the host's plain Application runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTest {

    /**
     * Eleven digits starting with 1, the shape the phone rule accepts; the same number is used
     * throughout, so login finds the account just registered.
     */
    private static final String PHONE = "13911112222";
    /**
     * Null means no answer yet; callbacks run inside idle() and set it, and await clears it after
     * each read.
     */
    private Object body;

    @Before
    public void pointAppAtServer() throws Exception {
        // Started before and stopped after every test; apiBaseFormat is filled with "prod" to
        // choose that environment.
        System.setProperty("tour.server", Server.start());
        ServerConfig.baseUrl = String.format(ServerConfig.apiBaseFormat, "prod");
    }

    @After
    public void stopServer() {
        Server.stop();
        // Clearing the property leaves no stopped address behind for code that reads it later.
        System.clearProperty("tour.server");
    }

    @Test
    public void registerThenLogin() throws Exception {
        OkGo.<Result<Object>>post(ServerConfig.smsUrl("sendYzm")).params("code", "sms001").params("phone", PHONE)
                .execute(new MCallBack<Result<Object>>(null) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        body = response.body();
                    }
                });
        assertTrue(((Result<?>) await()).isSuccess());
        OkGo.<Result<Object>>post(ServerConfig.userUrl("regist")).params("phone", PHONE).params("password", "pw")
                .params("yzm", Server.smsCode(PHONE))
                .execute(new MCallBack<Result<Object>>(null) {
                    @Override
                    public void onSuccess(Response<Result<Object>> response) {
                        body = response.body();
                    }
                });
        assertTrue(((Result<?>) await()).isSuccess());

        // Login answers as a raw String, so code, msg and data are read with JsonUtils and not
        // through Result.
        String answer = login("pw");
        assertEquals("0", JsonUtils.getString(answer, "code"));
        UserInfo user = JsonUtils.parseObject(JsonUtils.getString(answer, "data"), UserInfo.class);
        assertFalse(user.getToken().isEmpty());

        // A wrong password must give a non-zero code together with a non-empty message.
        answer = login("wrong");
        assertNotEquals("0", JsonUtils.getString(answer, "code"));
        assertFalse(JsonUtils.getString(answer, "msg").isEmpty());
    }

    @Test
    public void homeFeedHasSections() throws Exception {
        OkGo.<Result<BaseListBean>>post(ServerConfig.apiUrl("queryAppHomeData")).params("code", "")
                .execute(new JsonCallback<Result<BaseListBean>>() {
                    @Override
                    public void onSuccess(Response<Result<BaseListBean>> response) {
                        body = response.body();
                    }
                });
        Result<?> result = (Result<?>) await();
        assertTrue(result.isSuccess());
        List<ListsectionBean> sections = ((BaseListBean) result.data).getListsection();
        assertTrue(sections.size() > 1);
        // The first item of the first section must be the cell0 banner; its slides are unpacked in
        // two steps, the list text first and then the Cell0 array.
        ListsectionBean.ListBean banner = sections.get(0).getList().get(0);
        assertEquals("cell0", banner.getType());
        List<Cell0> slides = JsonUtils.parseArray(JsonUtils.getString(banner.getTypejson(), "list"), Cell0.class);
        // Image URLs start with the tour.server value, so the feed's images are served by the same
        // local server.
        assertTrue(slides.get(0).getImg().startsWith(System.getProperty("tour.server")));
    }

    /** Logs in as LoginActivity does, handing back the raw answer. */
    private String login(String password) throws InterruptedException {
        // With String as the type, the answer comes back as text and the caller parses it.
        OkGo.<String>post(ServerConfig.userUrl("login")).params("phone", PHONE).params("password", password)
                .execute(new MCallBack<String>(null) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        body = response.body();
                    }
                });
        return (String) await();
    }

    /** Runs the main looper, where OkGo delivers, until the answer is in. */
    private Object await() throws InterruptedException {
        // At most 1000 rounds of idle plus a 10 ms sleep, about ten seconds; on timeout it returns
        // null, and the caller's next dereference or assertion fails.
        for (int i = 0; i < 1000 && body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object answer = body;
        // Reset so the next request's await cannot return this answer.
        body = null;
        return answer;
    }
}
