/*
 * Drives the app's map, location, scenic-guide and listing screens under Robolectric against a
 * local HTTP server and a location relay, both started once for the class and published through
 * system properties together with a fixed device position. Each test opens a screen with the
 * extras its real callers pass, then polls with waitFor, which idles the main looper and sleeps
 * until answers arriving on other threads have been applied. Views are found by exact visible text
 * after a forced 1080 by 1920 layout, and screens a click starts are read from the shadow's queue
 * of started intents. The logged-in user is rewritten before each test and the looper idled after
 * each.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import io.rong.message.LocationMessage;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AnimateActivity;
import krt.wid.tour_gz.activity.AreaActivity;
import krt.wid.tour_gz.activity.DiscoverActivity;
import krt.wid.tour_gz.activity.LocationActivity;
import krt.wid.tour_gz.activity.NearByActivity;
import krt.wid.tour_gz.activity.friends.LocationMapActivity;
import krt.wid.tour_gz.activity.friends.ShareLocationActivity;
import krt.wid.tour_gz.activity.goods.ActiveListActivity;
import krt.wid.tour_gz.activity.goods.CulturalActivity;
import krt.wid.tour_gz.activity.goods.InformationActivity;
import krt.wid.tour_gz.activity.map.MFrameLayout;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.map.MapNaviActivity;
import krt.wid.tour_gz.activity.talk.LocationViewActivity;
import krt.wid.tour_gz.animate.db.RDService;
import krt.wid.tour_gz.bean.JumpInfo;
import krt.wid.tour_gz.fragment.AreaFragment;
import krt.wid.tour_gz.fragment.MainFragment;
import krt.wid.tour_gz.manager.MViewHolder;
import server.LocationRelay;
import server.Server;
import unnamed.AppPreferences;
import unnamed.LocalDataDao;
import unnamed.NettyClient;

/** Map, location and scenic-information jobs through the app's own screens and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MapScenicJobsTest {

    /**
     * Base address returned by Server.start; file URLs built on it must match what the app
     * requests, as with the media info registered for the guide's sound.
     */
    private static String base;

    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        // Set once for the class, before any screen opens, so every test sees the same server,
        // relay and device position; the relay value is later split at ':' into host and port.
        base = Server.start();
        System.setProperty("tour.server", base);
        System.setProperty("tour.relay", LocationRelay.start());
        // The device stands at 郁孤台, one of the server's points of interest.
        System.setProperty("tour.location.lat", "25.8646");
        System.setProperty("tour.location.lng", "114.9262");
    }

    @Before
    public void logIn() {
        // Stores the same user, member 1001 with token-1001, before every test so screens that
        // need a login find one; the relay test later expects krtno 1001 in the position the app
        // sends.
        new AppPreferences(app()).saveUser("{\"token\":\"token-1001\",\"userVo\":{\"krtNo\":1001,"
                + "\"imId\":\"im1001\",\"type\":\"prod\",\"nickname\":\"游客\",\"phone\":\"13800000000\"}}");
    }

    /** ButterKnife lets the next click through only once the main looper has run. */
    @After
    public void settle() {
        idle();
    }

    /** The server has four points: three within the 2 km the app asks around 郁孤台, 通天岩 6 km off. */
    @Test
    public void nearbyMapMarksPointsOfInterestAndShowsATappedOne() throws Exception {
        // The cast gives the screen's views; the map's overlay list is what the assertions count,
        // one marker per point.
        NearByActivity nearby = (NearByActivity) open(new Intent(app(), NearByActivity.class));
        final MapView map = nearby.findViewById(R.id.mapview);
        waitFor(() -> map.getMap().getOverlays().size() == 3);
        // Runs another half second of queued work, so a late answer that added markers would show
        // up in the next count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("nothing beyond the asked distance", 3, map.getMap().getOverlays().size());
        // the marker at the map's centre is the one the device stands at
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f - 2);
        // Idling lets the marker click post its info window before the window's texts are
        // searched.
        idle();
        assertNotNull(find(map, "郁孤台"));
        assertNotNull(find(map, "地址:章贡区贺兰山顶"));

        // The right-hand title text opens the type popup; list item 1 is the type the next
        // assertion shows as 美食.
        nearby.findViewById(R.id.right_text).performClick();
        // getLatestPopupWindow returns the popup the title tap just showed.
        PopupWindow types = shadowOf(app()).getLatestPopupWindow();
        assertTrue(types.isShowing());
        ((android.widget.ListView) types.getContentView()).performItemClick(null, 1, 1);
        assertEquals("美食", ((TextView) nearby.findViewById(R.id.right_text)).getText().toString());
        assertNull("choosing a type clears the map and its info window", find(map, "郁孤台"));
        // Under the 美食 type one point near 郁孤台 comes back, so one marker is expected.
        waitFor(() -> map.getMap().getOverlays().size() == 1);

        // standing at 通天岩, only its own point is near
        System.setProperty("tour.location.lat", "25.9000");
        System.setProperty("tour.location.lng", "114.8800");
        try {
            // A fresh screen reads the moved position when it starts; from there one marker is
            // expected, and tapping it shows 通天岩.
            final MapView far = open(new Intent(app(), NearByActivity.class)).findViewById(R.id.mapview);
            waitFor(() -> far.getMap().getOverlays().size() == 1);
            tap(far, far.getWidth() / 2f, far.getHeight() / 2f - 2);
            idle();
            assertNotNull(find(far, "通天岩"));
        } finally {
            System.setProperty("tour.location.lat", "25.8646");
            System.setProperty("tour.location.lng", "114.9262");
        }
    }

    @Test
    public void navigationFromASpotGuideOpensTheInstalledMapAppAndTheSpotMap() throws Exception {
        // Syncs the resource rows and files first, as the app does on start, so they exist when
        // the guide opens.
        syncResources();
        // Registering a package named com.baidu.BaiduMap makes the map app appear installed to the
        // package manager, so the location button can hand it a route.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        shadowOf(app().getPackageManager()).installPackage(baidu);
        // Robolectric's media player only prepares data sources it has media info for; this gives
        // the guide's sound URL a 1000 ms duration so its setup succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(base + "/files/spot1.mp3")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the animated guide as a scanned spot code (type 6) opens it
        String code = "{\"type\":6,\"id\":\"1\",\"jsonId\":1,\"jsonFile\":\"spot1\",\"lat\":\"25.8668\",\"lng\":\"114.9335\","
                + "\"viewImg\":\"" + base + "/files/banner.png\",\"soundUrl\":\"" + base + "/files/spot1.mp3\",\"vrUrl\":\"\"}";
        // enterType 1 with the code JSON in the data extra is the scanned-code entry; waiting for
        // the location view covers the guide's asynchronous setup.
        final Activity guide = open(new Intent(app(), AnimateActivity.class).putExtra("enterType", 1).putExtra("data", code));
        waitFor(() -> guide.findViewById(R.id.location) != null);

        guide.findViewById(R.id.location).performClick();
        idle();
        Intent navi = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        // The route's origin is the device position from the properties, 25.8646,114.9262, and its
        // destination the lat and lng of the scanned code, 25.8668,114.9335, each followed by a
        // name after a bar.
        String route = navi.getData().toString();
        assertTrue(route, route.startsWith("baidumap://map/direction?origin=latlng:25.8646,114.9262|name:我的位置"
                + "&destination=latlng:25.8668,114.9335|name:目的地"));

        // Tapping the view image starts the spot map with the code's viewImg as its url extra, and
        // the opened screen must then load that image.
        guide.findViewById(R.id.img).performClick();
        Intent spotMap = next(guide, MapNaviActivity.class);
        assertEquals(base + "/files/banner.png", spotMap.getStringExtra("url"));
        final ImageView image = open(spotMap).findViewById(R.id.img);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void pickingAPlaceOnTheMapReturnsTheChosenNearbyPlace() throws Exception {
        // Three places are fed to the geocoder; the picker is expected to list two of them, with
        // 宋城墙 at row 1 as the returned result later shows.
        GeoCoder.setPlaces(Arrays.asList(place("郁孤台", "贺兰山顶", 25.8646, 114.9262), place("宋城墙", "八境路", 25.8668, 114.9335),
                place("通天岩", "水东镇", 25.90, 114.88)));
        // the chat's location plugin opens the picker with enterType 1
        LocationViewActivity picker = (LocationViewActivity) open(new Intent(app(), LocationViewActivity.class).putExtra("enterType", 1));
        final android.support.v7.widget.RecyclerView places = picker.findViewById(R.id.recycler);
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        // Sending before any row is picked only raises the toast; 发送 is found by its text inside
        // the title bar.
        find(picker.findViewById(R.id.title), "发送").performClick();
        assertEquals("请先选择位置", ShadowToast.getTextOfLatestToast());

        // a picked place that moving the map takes off the list is no longer sent
        layout(picker);
        places.getChildAt(1).performClick();
        MapView map = picker.findViewById(R.id.mapview);
        // A 500 px drag moves the map centre, after which the list shrinks to one row and the
        // picked place is no longer among them.
        drag(map, 500);
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        // Clearing toasts makes the next assertion see a toast shown after this point rather than
        // the identical earlier one.
        ShadowToast.reset();
        find(picker.findViewById(R.id.title), "发送").performClick();
        assertEquals("请先选择位置", ShadowToast.getTextOfLatestToast());
        // Dragging back by the same amount restores the two-row list; the row is picked again only
        // after a fresh layout.
        drag(map, -500);
        waitFor(() -> places.getAdapter().getItemCount() == 2);

        layout(picker);
        places.getChildAt(1).performClick();
        find(picker.findViewById(R.id.title), "发送").performClick();
        // Sending with a row picked finishes the screen with a result holding the place's name,
        // street and coordinates, all as strings.
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("宋城墙", chosen.getStringExtra("name"));
        assertEquals("八境路", chosen.getStringExtra("street"));
        assertEquals("25.8668", chosen.getStringExtra("lat"));
        assertEquals("114.9335", chosen.getStringExtra("lng"));
    }

    @Test
    public void receivedLocationMessageIsShownOnTheMap() throws Exception {
        // The message's latitude and longitude are what the map must show; the image URI is only
        // needed to build the message.
        LocationMessage message = LocationMessage.obtain(25.8668, 114.9335, "八境路", Uri.parse("http://example/map.png"));
        LocationMapActivity screen = (LocationMapActivity) open(new Intent(app(), LocationMapActivity.class).putExtra("location", message));
        BaiduMap map = ((MapView) screen.findViewById(R.id.mapview)).getMap();
        // Both the location dot's data and the camera target take the message's position, and the
        // camera zooms to 18.5.
        assertEquals(25.8668, map.getLocationData().latitude, 1e-9);
        assertEquals(114.9335, map.getLocationData().longitude, 1e-9);
        assertEquals(25.8668, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18.5f, map.getMapStatus().zoom, 0f);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharingLiveLocationSendsOwnPositionAndDrawsTheOtherMember() throws Exception {
        // the discussion chat's plugin opens the screen with the chat id
        ActivityController<ShareLocationActivity> controller = Robolectric.buildActivity(ShareLocationActivity.class,
                new Intent(app(), ShareLocationActivity.class).putExtra("id", "d1")).setup();
        // setup runs the full start sequence; the controller is kept so finally can destroy the
        // screen whatever the outcome.
        final ShareLocationActivity share = controller.get();
        // The relay client is a singleton whose channel exists only after the screen connects, so
        // the test waits for an active channel before sending.
        final NettyClient client = NettyClient.getInstance();
        waitFor(() -> client.getChannel() != null && client.getChannel().isActive());
        // The relay property has the form host:port, split into the socket's two arguments.
        String[] relay = System.getProperty("tour.relay").split(":");
        try (Socket peer = new Socket(relay[0], Integer.parseInt(relay[1]))) {
            OutputStream out = peer.getOutputStream();
            // One position of member 1009 in chat d1, ended by CRLF as one line; the screen must
            // draw it as the single marker at latitude 25.8668.
            out.write("{\"krtno\":1009,\"lat\":\"25.8668\",\"lng\":\"114.9335\",\"heading\":\"90\",\"rcid\":\"d1\"}\r\n"
                    .getBytes(StandardCharsets.UTF_8));
            out.flush();
            final MapView map = share.findViewById(R.id.mapview);
            waitFor(() -> map.getMap().getOverlays().size() == 1);
            assertEquals(25.8668, ((Marker) map.getMap().getOverlays().get(0)).getPosition().latitude, 1e-9);

            // the next fix (every 2 s) goes to the other member of the chat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
            // A 5 s read timeout makes a missing line fail with an exception instead of blocking
            // the test.
            peer.setSoTimeout(5000);
            String line = in.readLine();
            assertTrue(line, line.contains("\"krtno\":1001") && line.contains("\"lat\":\"25.8646\"") && line.contains("\"rcid\":\"d1\""));

            share.findViewById(R.id.back).performClick();
            assertTrue(share.isFinishing());
            // leaving sends an empty position, which takes the user off the others' maps
            while (!line.contains("\"heading\":\"\"")) line = in.readLine();
        } finally {
            // The socket is closed by try-with-resources before this finally block runs, then the
            // screen is destroyed.
            controller.destroy();
        }
    }

    @Test
    public void resourceSyncStoresTheScenicMapRowsAndDownloadsTheirFiles() throws Exception {
        // a device that has version 2 of the images and models is sent only the newer model
        SPUtils.getInstance().put("imgVersion", "2");
        SPUtils.getInstance().put("jsonVersion", "2");
        // create and then startCommand with flags 0 and start id 1 mimic one start request; the
        // storing finishes later, hence the polling.
        Robolectric.buildService(RDService.class).create().startCommand(0, 1);
        final LocalDataDao updated = new LocalDataDao(app());
        // Done means model 2 is stored and jsonVersion has moved to 3; model 1 and image row 11 of
        // imageT must stay absent for a device already at version 2.
        waitFor(() -> updated.findModelById(2) != null && "3".equals(SPUtils.getInstance().getString("jsonVersion")));
        assertNull(updated.findModelById(1));
        assertNull(updated.findBeanById("11", "imageT"));

        // A second sync from cleared preferences fetches everything, so model 1 now has a local
        // file whose bytes must equal the server's spot1.json.
        LocalDataDao dao = syncResources();
        File model = new File(dao.findModelById(1).getLocal());
        assertEquals(new String(java.nio.file.Files.readAllBytes(new File("stubs/server/data/files/spot1.json").toPath())),
                new String(java.nio.file.Files.readAllBytes(model.toPath())));
        // One map item with one model entry, spot1, is expected; the stored versions end at 3 for
        // models and 2 for images.
        assertEquals(1, dao.listMapItems().size());
        assertEquals("spot1", dao.listMapJsons(1).get(0).getJsonfile());
        assertEquals("3", SPUtils.getInstance().getString("jsonVersion"));
        assertEquals("2", SPUtils.getInstance().getString("imgVersion"));
    }

    @Test
    public void scenicMapPagesDownloadAVanishedModelFileBeforeAnimatingIt() throws Exception {
        LocalDataDao dao = syncResources();
        // Deleting the file while its row still names it makes the pages screen fetch the model
        // again before showing it.
        assertTrue(new File(dao.findModelById(1).getLocal()).delete()); // the stored model file is gone
        // id 1 selects the synced map item; the view with id 1 turning visible is taken as the
        // animation having started.
        final Activity pages = open(new Intent(app(), MFrameLayout.class).putExtra("id", 1));
        waitFor(() -> pages.findViewById(1) != null && pages.findViewById(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void destinationMapButtonOpensTheAreaAtItsTab() throws Exception {
        LocationActivity host = (LocationActivity) open(new Intent(app(), LocationActivity.class));
        final FrameLayout mapLayout = host.findViewById(R.id.content);
        // The content frame fills once the map layout is inflated; the inner map has three
        // children, and the third opens the area.
        waitFor(() -> mapLayout.getChildCount() > 0 && innerMap(mapLayout).getChildCount() == 3);
        innerMap(mapLayout).getChildAt(2).performClick();
        Intent area = next(host, AreaActivity.class);
        // The area code 360781 travels as the code extra; the pager then opens at index 1, after
        // the 章贡区 tab at index 0.
        assertEquals("360781", area.getStringExtra("code"));

        final Activity areas = open(area);
        final ViewPager pager = areas.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && shows(areas, "瑞金市") && shows(areas, "章贡区"));
        // Each tab is checked for its own place and against the other area's place, in both
        // directions.
        assertEquals(1, pager.getCurrentItem());
        // each area's tab shows that area's places
        waitFor(() -> areaShows(areas, "360781", "叶坪旧址"));
        assertTrue(!areaShows(areas, "360781", "郁孤台"));
        // Switching without animation changes the page at once, so the next poll sees 360702's
        // fragment.
        pager.setCurrentItem(0, false);
        waitFor(() -> areaShows(areas, "360702", "郁孤台"));
        assertTrue(!areaShows(areas, "360702", "叶坪旧址"));
    }

    /**
     * Finds the AreaFragment whose code argument matches and reports whether its view shows the
     * text; false while no such fragment exists, so waitFor keeps polling.
     */
    private static boolean areaShows(Activity areas, String code, String text) {
        // Lays the window out first so fragment views added since the last pass have sizes and
        // rows.
        layout(areas);
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) areas).getSupportFragmentManager().getFragments()) {
            if (tab instanceof AreaFragment && code.equals(tab.getArguments().getString("code"))) return find(tab.getView(), text) != null;
        }
        return false;
    }

    @Test
    public void discoverShowsTheRegionsHotPlacesAndAnotherCategoryFromThePopup() throws Exception {
        // A JumpInfo with maintype Destination is the home-feed link the router turns into
        // DiscoverActivity.
        JumpInfo jump = new JumpInfo();
        jump.setMaintype("Destination");
        final Activity discover = open(route(jump, DiscoverActivity.class));
        waitForText(discover, "郁孤台");
        assertTrue("the 全部 tab lists every region", shows(discover, "叶坪旧址"));
        assertTrue(shows(discover, "全部") && shows(discover, "章贡区"));
        // 更多 sits inside a list, so the click goes to its RecyclerView row, which opens the
        // category popup.
        item(find(discover.getWindow().getDecorView(), "更多")).performClick();
        waitFor(() -> shadowOf(app()).getLatestPopupWindow() != null && shadowOf(app()).getLatestPopupWindow().isShowing());
        final View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The popup's content has no layout of its own here, so measured gives it the test's size
        // before 美食 is searched for.
        waitFor(() -> find(measured(popup), "美食") != null);
        item(find(popup, "美食")).performClick();
        // Choosing a category closes the popup and replaces the list: 客家酿豆腐 appears and 郁孤台 goes.
        assertTrue(!shadowOf(app()).getLatestPopupWindow().isShowing());
        waitForText(discover, "客家酿豆腐");
        assertTrue(!shows(discover, "郁孤台"));
    }

    @Test
    public void informationShowsOneTabPerNewsTypeWithItsOwnNews() throws Exception {
        // maintype queryInformationList routes to InformationActivity; the first tab shows 古城墙修缮完工
        // and not the 景区动态 news.
        JumpInfo jump = new JumpInfo();
        jump.setMaintype("queryInformationList");
        jump.setTitle("旅游资讯");
        final Activity news = open(route(jump, InformationActivity.class));
        waitForText(news, "古城墙修缮完工");
        assertTrue(shows(news, "景区动态"));
        assertTrue(!shows(news, "通天岩延长开放"));
        // The tab is found by its text and clicked, after which its own news loads.
        find(news.getWindow().getDecorView(), "景区动态").performClick();
        waitForText(news, "通天岩延长开放");
    }

    @Test
    public void eventListShowsTheEventsOfTheLinkedType() throws Exception {
        // typekey festival picks the event type: its events appear and those of other types do
        // not.
        JumpInfo jump = new JumpInfo();
        jump.setMaintype("queryActivityList");
        jump.setType("queryActivityList");
        jump.setTypekey("festival");
        jump.setTitle("节庆活动");
        Activity events = open(route(jump, ActiveListActivity.class));
        waitForText(events, "脐橙采摘节");
        assertTrue(shows(events, "节庆活动"));
        assertTrue(!shows(events, "客家山歌会"));
    }

    @Test
    public void customsListShowsTheLocalCustoms() throws Exception {
        // MapActivity serves as the host; commitNow puts MainFragment into the content frame at
        // once, so its recycler exists in the next poll.
        MapActivity home = (MapActivity) open(new Intent(app(), MapActivity.class));
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content, new MainFragment()).commitNow();
        // The 民俗 entry lies further down the feed, so each poll scrolls to position 3 before
        // checking whether it is shown.
        waitFor(() -> {
            ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.recycler)).scrollToPosition(3);
            return shows(home, "民俗");
        });
        // The click goes to the row holding the text, and the started screen must be
        // CulturalActivity.
        item(find(layout(home), "民俗")).performClick();
        Activity customs = open(next(home, CulturalActivity.class));
        waitForText(customs, "客家擂茶");
        assertTrue(shows(customs, "民俗"));
    }

    /** RDService as the app starts it: one start request, then the rows and files it stores. */
    private static LocalDataDao syncResources() throws Exception {
        // Clearing every stored preference, versions included, makes the sync fetch all rows and
        // files.
        SPUtils.getInstance().clear(); // no versions yet, as on a first start
        Robolectric.buildService(RDService.class).create().startCommand(0, 1);
        final LocalDataDao dao = new LocalDataDao(app());
        // Finished means model 1 has a local file path, map item 1 has one model entry and the
        // image version has reached 2.
        waitFor(() -> dao.findModelById(1) != null && dao.findModelById(1).getLocal() != null
                && dao.listMapJsons(1).size() == 1 && "2".equals(SPUtils.getInstance().getString("imgVersion")));
        return dao;
    }

    /** The screen the home feed's link router opens for a link. */
    private static Intent route(JumpInfo jump, Class<?> screen) throws Exception {
        // A LocationActivity serves as the host whose started activities are read back.
        Activity home = open(new Intent(app(), LocationActivity.class));
        // The holder wraps an empty FrameLayout only to reach handleJump; next then asserts the
        // started screen is the expected class and returns its intent.
        MViewHolder holder = new MViewHolder(new FrameLayout(home));
        holder.handleJump(jump);
        return next(home, screen);
    }

    /** The list row that holds a view. */
    private static View item(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        // Reached only once the parent is a RecyclerView; a view outside any list walks past the
        // window root and fails with an exception.
        return view;
    }

    /**
     * The host's first child is the inflated map layout, whose own content view holds the map's
     * buttons.
     */
    private static ViewGroup innerMap(FrameLayout host) {
        return (ViewGroup) ((ViewGroup) host.getChildAt(0)).findViewById(R.id.content);
    }

    /**
     * Only name, address and location are set on the result.
     */
    private static PoiInfo place(String name, String address, double lat, double lng) {
        PoiInfo place = new PoiInfo();
        place.name = name;
        place.address = address;
        place.location = new LatLng(lat, lng);
        return place;
    }

    /**
     * A down and an up at the same point 50 ms apart, sent straight to the view.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A drag across the view's middle by dx. */
    private static void drag(View view, float dx) {
        // Down at the centre, a move to x + dx after 50 ms and an up there after 100 ms; on a view
        // 1080 px wide with dx 500 the finger goes from 540 to 1040.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The activity class comes from the intent's component, so the intent must name one, as
     * intents built with a class or taken from the started queue do; setup runs the screen through
     * resume.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Idles first so a start posted by a click has happened; getNextStartedActivity removes the
     * intent from the queue, so each started screen is read once.
     */
    private static Intent next(Activity from, Class<?> screen) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(() -> shows(activity, text));
    }

    private static boolean shows(Activity activity, String text) {
        return find(layout(activity), text) != null;
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920 before searching, since views added
     * after the last pass have no size yet.
     */
    private static View layout(Activity activity) {
        return measured(activity.getWindow().getDecorView());
    }

    private static View measured(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Depth-first in child order; a hidden or gone view hides its whole subtree, and only an
     * exact, whole-text match counts.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs tasks due within the next 20 ms of looper time, including ones posted while running.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive from other threads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives the condition 5 s of wall time, checking after each idle and sleeping 20 ms
        // between tries; the deadline is tested after the check, so a condition that holds on the
        // last try still passes.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
