/*
 * Each test builds its own AppPreferences over the Robolectric application's storage. In the
 * second test a saved user's type changes what ServerConfig.apiUrl returns, so each save comes
 * before the URL it affects is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import krt.wid.tour_gz.bean.BottomBean;
import krt.wid.tour_gz.bean.UserInfo;

/**
 * The login JSON stored by AppPreferences.saveUser comes back through getUserInfo, and isLogin
 * follows it; a user edited and saved again as the profile page does keeps its other fields. The
 * user's type picks the server environment, and the bottom tabs come from assets/bottom.json
 * until a list is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesUserTest {

    @Test
    public void storedUserRoundTrips() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // A fresh application has no stored user.
        assertFalse(prefs.isLogin());

        // krtNo is a JSON number read back as an int, and the nested userVo fields come back
        // through getUserVo().
        prefs.saveUser("{\"token\":\"t-1\",\"userVo\":{\"krtNo\":1001,\"imId\":\"im-1\",\"type\":\"prod\","
                + "\"nickname\":\"Ann\",\"phone\":\"13800000000\",\"profilePicture\":\"http://127.0.0.1/a.png\",\"tag\":\"krt006\"}}");
        assertTrue(prefs.isLogin());
        UserInfo user = prefs.getUserInfo();
        assertEquals("t-1", user.getToken());
        assertEquals(1001, user.getUserVo().getKrtNo());
        assertEquals("im-1", user.getUserVo().getImId());
        assertEquals("Ann", user.getUserVo().getNickname());
        assertEquals("13800000000", user.getUserVo().getPhone());

        user.getUserVo().setNickname("Bob");
        // The edited bean is serialized whole and saved again, so the token and imId survive
        // alongside the new nickname.
        prefs.saveUser(JsonUtils.toJson(user));
        UserInfo edited = prefs.getUserInfo();
        assertEquals("Bob", edited.getUserVo().getNickname());
        assertEquals("im-1", edited.getUserVo().getImId());
        assertEquals("t-1", prefs.getToken());
    }

    @Test
    public void userTypePicksTheServerEnvironmentAndLogoutGoesBackToProd() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.saveUser("{\"token\":\"t-2\",\"userVo\":{\"krtNo\":7,\"type\":\"test\"}}");
        // The segment tour-api-<type> follows the saved user's type, so type test gives a URL
        // ending in /tour-api-test/api/queryAppHomeData.
        assertTrue(ServerConfig.apiUrl("queryAppHomeData").endsWith("/tour-api-test/api/queryAppHomeData"));
        // An empty string logs out: isLogin turns false and the URL goes back to tour-api-prod.
        prefs.saveUser("");
        assertFalse(prefs.isLogin());
        assertTrue(ServerConfig.apiUrl("queryAppHomeData").endsWith("/tour-api-prod/api/queryAppHomeData"));
    }

    @Test
    public void bottomTabsComeFromTheAssetUntilAListIsStored() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        List<BottomBean> tabs = prefs.getBottomList();
        // Expected order of the seven tabs in the asset; only the first has IfSelect "1".
        String[] types = {"HomePage", "Destination", "YearCard", "JAYearCard", "ShareInfo", "MineInfo", "Friend"};
        assertEquals(types.length, tabs.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], tabs.get(i).getModelType());
            assertEquals(i == 0 ? "1" : "0", tabs.get(i).getIfSelect());
        }
        // Stored keys are capitalized (ModelType, IfSelect, Title); once stored, this one-item
        // list replaces the asset's seven.
        prefs.setBottom("[{\"ModelType\":\"MineInfo\",\"IfSelect\":\"1\",\"Title\":\"me\"}]");
        tabs = prefs.getBottomList();
        assertEquals(1, tabs.size());
        assertEquals("MineInfo", tabs.get(0).getModelType());
    }
}
