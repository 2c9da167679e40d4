/*
 * Runs the tour app's guide screens under Robolectric against a local HTTP server, checking what
 * each screen shows and which screen it opens next. Each test builds a screen with open(), then
 * waits for text from the server with waitForText() or waitFor(). Those poll the main looper in
 * real time, because answers arrive on other threads. The test then clicks views and checks the
 * intent the screen started with next(). The server address and device position are static and set
 * once before the tests run, and media tests register ShadowMediaPlayer sources before the screen
 * that plays them is built.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
import krt.wid.tour_gz.R;
import krt.wid.tour_gz.activity.AnimateActivity;
import krt.wid.tour_gz.activity.BusinessCircleActivity;
import krt.wid.tour_gz.activity.BusinessCircleListActivity;
import krt.wid.tour_gz.activity.CircleActivity;
import krt.wid.tour_gz.activity.DeliciousFoodActivity;
import krt.wid.tour_gz.activity.DeliciousFoodListActivity;
import krt.wid.tour_gz.activity.SelfDrivingActivity;
import krt.wid.tour_gz.activity.VrPlayActivity;
import krt.wid.tour_gz.activity.WebViewActivity;
import krt.wid.tour_gz.activity.book.HotelDetailActivity;
import krt.wid.tour_gz.activity.directtrain.TrainDetailActivity;
import krt.wid.tour_gz.activity.map.MapActivity;
import krt.wid.tour_gz.activity.search.SearchActivity;
import krt.wid.tour_gz.activity.search.SearchResultActivity;
import krt.wid.tour_gz.animate.db.RDService;
import krt.wid.tour_gz.fragment.MainFragment;
import krt.wid.tour_gz.fragment.WebDialogFragment;
import krt.wid.tour_gz.hbh.HBHDetailActivity;
import krt.wid.tour_gz.hbh.HBHListActivity;
import krt.wid.tour_gz.hbh.HBHVideoListActivity;
import server.Server;
import unnamed.AppPreferences;
import unnamed.LocalDataDao;
import unnamed.LocationHelper;

/** Scenic guide jobs, each run through the app's own screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    /**
     * Root address returned by Server.start(); every expected URL in the assertions is built from
     * it, such as base + "/static/food.html".
     */
    private static String base;

    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        base = Server.start();
        System.setProperty("tour.server", base);
        // the device stands on 八境路 in the old town
        System.setProperty("tour.location.lat", "25.8668");
        System.setProperty("tour.location.lng", "114.9335");
    }

    @Test
    public void selfDriveRoutesListStrategiesAndOpenARouteDetail() throws Exception {
        // The title extra is checked below with shows(), so the title the screen displays must
        // come from this intent.
        Activity list = open(new Intent().setClass(app(), SelfDrivingActivity.class).putExtra("title", "自驾游"));
        waitForText(list, "赣南三日自驾游");
        assertTrue(shows(list, "自驾游"));
        View route = find(list.getWindow().getDecorView(), "赣南三日自驾游");
        ((View) route.getParent()).performClick();
        // next() consumes the started intent, so the later click on the same list is checked
        // against a fresh intent.
        Intent detail = next(list, TrainDetailActivity.class);
        assertEquals("5001", detail.getStringExtra("id"));
        Activity train = open(detail);
        waitForText(train, "￥680");
        assertTrue(shows(train, "赣南三日自驾游"));
        ((View) find(list.getWindow().getDecorView(), "井冈山红色自驾线").getParent()).performClick();
        Activity other = open(next(list, TrainDetailActivity.class));
        waitForText(other, "￥420");
        assertTrue(shows(other, "井冈山红色自驾线"));
    }

    @Test
    public void mustEatFoodShowsBannerAndGridAndOpensEachEntry() throws Exception {
        Activity food = open(new Intent().setClass(app(), DeliciousFoodActivity.class));
        waitForText(food, "夜市小吃地图");
        waitForText(food, "瑞金牛肉汤");
        RecyclerView grid = food.findViewById(R.id.recycler);
        // The first grid cell leads to a web page that must have sharing turned off.
        grid.getChildAt(0).performClick();
        Intent page = next(food, WebViewActivity.class);
        assertEquals(base + "/static/food.html", page.getStringExtra("url"));
        // With a default of true, this passes only if the "share" extra is present and false; a
        // missing extra would return true and fail.
        assertFalse(page.getBooleanExtra("share", true));
        food.findViewById(R.id.GourmetList).performClick();
        Activity all = open(next(food, DeliciousFoodListActivity.class));
        waitForText(all, "赣南小炒鱼");
        ((RecyclerView) all.findViewById(R.id.recycler)).getChildAt(1).performClick();
        page = next(all, WebViewActivity.class);
        // The default is false here, so the list entry must set "share" to true.
        assertTrue(page.getBooleanExtra("share", false));
        assertEquals("瑞金牛肉汤", page.getStringExtra("shareInfo"));
    }

    @Test
    public void animatedSpotGuideAnimatesTheSyncedModelPlaysItsCommentaryAndOpensItsVr() throws Exception {
        // the scenic-map resources as the app's sync service stores them
        Robolectric.buildService(RDService.class).create().startCommand(0, 1);
        // The DAO reads back what the service just stored, so the condition below can see whether
        // the sync has finished.
        final LocalDataDao dao = new LocalDataDao(app());
        // Polls until model 1 and the "imageT" record of "11" both carry a local path, meaning the
        // service has stored their files.
        waitFor(() -> dao.findModelById(1) != null && dao.findModelById(1).getLocal() != null
                && dao.findBeanById("11", "imageT").getLocal() != null);
        // Registered before the guide opens, so the player it creates for spot1 gets a 60 s
        // duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(base + "/files/spot1.mp3")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // a spot of the year-card tab opens its guide by enterprise number
        Activity guide = open(new Intent().setClass(app(), AnimateActivity.class).putExtra("enterpriceNo", "E5001"));
        // The guide counts as ready once the view with id 1 exists and is visible.
        waitFor(() -> guide.findViewById(1) != null && guide.findViewById(1).getVisibility() == View.VISIBLE);
        ImageView disc = guide.findViewById(R.id.mediaImg);
        guide.findViewById(R.id.media).performClick();
        // Runs up to 20 main-looper tasks one at a time and stops as soon as the disc leaves 0°,
        // so the check sees the animation start without idling it to its end.
        for (int frame = 0; frame < 20 && disc.getRotation() == 0; frame++) shadowOf(Looper.getMainLooper()).runOneTask();
        // The disc turns toward negative angles, so any frame after the start gives a rotation
        // below 0.
        assertTrue("the commentary's disc turns", disc.getRotation() < 0);
        guide.findViewById(R.id.vr).performClick();
        idle();
        // The VR dialog is reached as the first child fragment of the activity's first fragment; a
        // change in fragment nesting or order breaks this cast.
        WebDialogFragment vr = (WebDialogFragment) ((FragmentActivity) guide).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        assertEquals(base + "/static/vr.html", ((WebView) vr.getView()).getUrl());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(base + "/files/spot2.mp3")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Spot2's audio is registered first, so the second guide's player finds its source as the
        // first guide's did.
        Activity other = open(new Intent().setClass(app(), AnimateActivity.class).putExtra("enterpriceNo", "E5002"));
        waitFor(() -> other.findViewById(R.id.vr) != null);
        other.findViewById(R.id.vr).performClick();
        idle();
        WebDialogFragment otherVr = (WebDialogFragment) ((FragmentActivity) other).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The second spot's VR page differs only in its "?spot=2" query.
        assertEquals(base + "/static/vr.html?spot=2", ((WebView) otherVr.getView()).getUrl());
    }

    @Test
    public void animatedSpotGuideDownloadsAVanishedModelFileBeforeAnimatingIt() throws Exception {
        // The service then finds no stored versions and fetches everything again.
        SPUtils.getInstance().clear(); // no versions yet, as on a first start
        Robolectric.buildService(RDService.class).create().startCommand(0, 1);
        final LocalDataDao dao = new LocalDataDao(app());
        waitFor(() -> dao.findModelById(1) != null && dao.findModelById(1).getLocal() != null
                && dao.findBeanById("11", "imageT").getLocal() != null);
        // delete() returns true only if the file existed, which proves the sync wrote it.
        assertTrue(new File(dao.findModelById(1).getLocal()).delete()); // the stored model file is gone
        Activity guide = open(new Intent().setClass(app(), AnimateActivity.class).putExtra("enterpriceNo", "E5001"));
        // The guide can show the view only after it has fetched the missing model file again.
        waitFor(() -> guide.findViewById(1) != null && guide.findViewById(1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void vrVideoPlaysItsUrlAndOffersInteractionModes() throws Exception {
        String url = base + "/files/tongtianyan.mp4";
        // Registered with the plain URL string, which must match the source the VR player is
        // given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity vr = open(new Intent().setClass(app(), VrPlayActivity.class).putExtra("url", url));
        View progress = vr.findViewById(R.id.progress);
        // The hidden progress bar marks the video as loaded.
        waitFor(() -> progress.getVisibility() == View.GONE);
        AppCompatSpinner modes = vr.findViewById(R.id.spinner);
        // The spinner lists three interaction modes.
        assertEquals(3, modes.getAdapter().getCount());
        // Choosing index 1 makes the player report through a toast that the MOTION mode is not
        // supported here.
        modes.setSelection(1);
        idle();
        assertEquals("onNotSupport:MOTION", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tradingAreasPreviewTheNearestAreaAndListItsRestaurants() throws Exception {
        Activity circle = tradingAreaChannel();
        waitForText(circle, "果园直营店");
        waitForText(circle, "客家茶坊"); // the area's leisure place, in the second grid
        assertTrue(!shows(circle, "客家围屋酒店")); // of the other area
        // The distance is measured from the class's starting position, which puts this area first
        // in the strip.
        assertEquals("章贡商圈 534m", nearestArea(circle));
        assertTrue(shows(circle, "24 °C"));
        circle.findViewById(R.id.allRest).performClick();
        Intent listIntent = next(circle, BusinessCircleListActivity.class);
        assertEquals("1", listIntent.getStringExtra("aid"));
        Activity list = open(listIntent);
        waitForText(list, "满100减10");
        assertTrue(shows(list, "精选餐厅"));
        assertTrue(!shows(list, "第二杯半价"));
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals("E3001", next(list, HotelDetailActivity.class).getStringExtra("id"));

        // by the south gate the other area is the nearest, and its places are previewed
        System.setProperty("tour.location.lat", "25.8500");
        System.setProperty("tour.location.lng", "114.9300");
        // The finally block restores the class's position even when the lookup fails, so later
        // tests start from the same place.
        try {
            // The app relocates the device with the moved properties, and idle() lets any posted
            // result land before the channel is opened again.
            LocationHelper.requestLocation(app()); // as the app locates the device on starting
            idle();
        } finally {
            pointAtThisMachine(); // the class's own place again
        }
        Activity south = tradingAreaChannel();
        waitForText(south, "客家围屋酒店");
        assertTrue(!shows(south, "果园直营店"));
        // From the new position the other area comes first, at 244 m.
        assertEquals("南门商圈 244m", nearestArea(south));
    }

    /** The screen that the home feed's 商圈 channel opens. */
    private static Activity tradingAreaChannel() throws Exception {
        // setup() takes the home screen through create, start and resume before the feed fragment
        // goes in.
        MapActivity home = Robolectric.buildActivity(MapActivity.class).setup().get();
        // commitNow() adds the fragment at once, so its views exist before the looper runs.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content, new MainFragment()).commitNow();
        waitForText(home, "商圈");
        View channel = find(home.getWindow().getDecorView(), "商圈");
        while (!(channel.getParent() instanceof AdapterView)) channel = (View) channel.getParent();
        AdapterView<?> channels = (AdapterView<?>) channel.getParent();
        channels.performItemClick(channel, channels.getPositionForView(channel), 0);
        // Advances the fake clock 800 ms so the channel's delayed start of the next screen runs
        // before next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // the channel's zoom, then the jump
        return open(next(home, BusinessCircleActivity.class));
    }

    /** The name and distance of the first area in the trading-area strip. */
    private static String nearestArea(Activity circle) {
        // The strip's first row is read as the nearest area; the assertions rely on the strip
        // being sorted by distance.
        View first = ((RecyclerView) circle.findViewById(R.id.allBusinessRecycler)).getChildAt(0);
        // Joins the two labels with a space, for example "章贡商圈" and "534m" give "章贡商圈 534m".
        return ((TextView) first.findViewById(R.id.name)).getText() + " " + ((TextView) first.findViewById(R.id.distance)).getText();
    }

    @Test
    public void searchSuggestsGoodsRemembersTheKeywordAndListsGoodsAndShops() throws Exception {
        Activity search = open(new Intent().setClass(app(), SearchActivity.class));
        // A suggestion shows before anything is typed.
        waitForText(search, "擂茶");
        EditText input = search.findViewById(R.id.search_et);
        // Each new text swaps the suggestions, so the goods of the previous keyword must
        // disappear.
        input.setText("脐橙");
        waitForText(search, "脐橙礼盒");
        assertTrue(!shows(search, "客家米酒"));
        input.setText("客家");
        waitForText(search, "客家米酒");
        assertTrue(!shows(search, "脐橙礼盒"));
        // The keyboard's search action starts the result screen and saves the keyword in the
        // search history.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = next(search, SearchResultActivity.class);
        assertEquals("客家", result.getStringExtra("keyword"));
        assertTrue(new AppPreferences(app()).getSearchHistory().contains("客家"));
        Activity goods = open(result);
        waitForText(goods, "客家米酒");
        assertTrue(!shows(goods, "脐橙礼盒"));
        ((ViewPager) goods.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitForText(goods, "客家茶坊");
        assertTrue(!shows(goods, "果园直营店"));
    }

    @Test
    public void communityCircleShowsTheMomentsFeed() throws Exception {
        Activity circle = open(new Intent().setClass(app(), CircleActivity.class));
        waitForText(circle, "城墙上看日落。");
        // The circle screen hides its right-hand image.
        assertEquals(View.INVISIBLE, circle.findViewById(R.id.rightImg).getVisibility());
    }

    @Test
    public void storyCasesPlayTheirAudioAndOpenTheirVrVideos() throws Exception {
        Activity cases = open(new Intent().setClass(app(), HBHListActivity.class));
        waitForText(cases, "长征出发的地方");
        // Registered before the second story is opened, so its player gets a 60 s duration, shown
        // as "1:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/files/story2.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        row(find(cases.getWindow().getDecorView(), "围屋里的年味")).performClick();
        Activity other = open(next(cases, HBHDetailActivity.class));
        waitForText(other, "1:00");
        assertTrue(shows(other, "客家故事"));
        assertTrue(!shows(other, "长征出发的地方"));
        // The list keeps its rows after the detail screen has been opened from it.
        waitForText(cases, "长征出发的地方");
        row(find(cases.getWindow().getDecorView(), "长征出发的地方")).performClick();
        Intent detailIntent = next(cases, HBHDetailActivity.class);
        assertEquals("7001", detailIntent.getStringExtra("id"));
        // 125000 ms is shown as minutes and seconds: 125 s gives "2:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/files/story.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        Activity detail = open(detailIntent);
        waitForText(detail, "2:05");
        View play = detail.findViewById(R.id.play);
        play.performClick();
        // The play button stays selected while audio plays.
        assertTrue(play.isSelected());

        Activity videos = open(new Intent().setClass(app(), HBHVideoListActivity.class).putExtra("id", "8001"));
        waitForText(videos, "通天岩全景");
        // The banner's first child is its ViewPager, so pages can be switched directly.
        ViewPager pages = (ViewPager) ((ViewGroup) videos.findViewById(R.id.banner)).getChildAt(0);
        pages.setCurrentItem(1, false);
        waitForText(videos, "古城墙全景");
        pages.getChildAt(1).performClick();
        // Tapping a banner page opens the VR player with that video's URL.
        assertEquals(base + "/files/city-wall.mp4", next(videos, VrPlayActivity.class).getStringExtra("url"));
    }

    @Test
    public void storyAudioPlaysAgainAfterTheUserLeavesAndReturns() throws Exception {
        // A one-slot array lets the create listener in playStory hand back the shadow of the
        // player the screen builds.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ActivityController<HBHDetailActivity> screen = playStory(player);
        View play = screen.get().findViewById(R.id.play);
        // Leaving the screen runs pause and stop, and coming back runs restart, start and resume,
        // as when the user switches apps and returns.
        screen.pause().stop();
        screen.restart().start().resume();
        tap(play);
        assertTrue(play.isSelected());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void storyAudioStoppedAndPlayedAgainLeavesNoTickerBehind() throws Exception {
        // a ticker left running once the player is freed asks it whether it plays, and a device's player refuses
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here, so a ticker that fails after the player
        // is released shows up in the list.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<HBHDetailActivity> screen = playStory(new ShadowMediaPlayer[1]);
        View play = screen.get().findViewById(R.id.play);
        // The first tap stops playback, and the second plays it again before the screen is
        // destroyed.
        play.performClick();
        idle();
        play.performClick();
        screen.pause().stop().destroy();
        // A real sleep gives background timers time to fire after the player is released.
        Thread.sleep(1500);
        idle();
        // The handler is reset before the assertion, so a failure does not leave it set for later
        // tests.
        RxJavaPlugins.reset();
        assertTrue(errors.toString(), errors.isEmpty());
    }

    @Test
    public void storyAudioPlayedAgainLoadsWithoutHoldingTheScreen() throws Exception {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        View play = playStory(player).get().findViewById(R.id.play);
        // The delay applies to the next preparation, so playing again after a stop takes 2 s to
        // load.
        player[0].getMediaInfo().setPreparationDelay(2000);
        tap(play);
        long before = SystemClock.uptimeMillis();
        tap(play); // the stream takes 2 s to load again
        // The fake clock stands still across the tap, so the tap did not wait out the 2 s load on
        // the main thread.
        assertEquals(before, SystemClock.uptimeMillis());
        tap(play); // stopped and played again while it loads
        tap(play);
        // Advancing 2 s lets the pending load finish; the player must then be playing after the
        // stop and play taps made while it loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    /** A tap, and the main looper run up to now, which lets the button take the next one. */
    private static void tap(View view) {
        // Followed by idle(), so anything the click posts runs before the next tap.
        view.performClick();
        idle();
    }

    /** Opens story 7001 with a player that refuses a call in a wrong state as a device's does, and plays it for 3 s. */
    private static ActivityController<HBHDetailActivity> playStory(ShadowMediaPlayer[] player) throws Exception {
        // EMULATE makes a call made in a wrong state fail on the shadow player, as it would on a
        // device. The listener also records the shadow in player[0].
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> (player[0] = shadow).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/files/story.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        // setup() builds and resumes the screen; the controller is returned so tests can drive its
        // lifecycle.
        ActivityController<HBHDetailActivity> screen = Robolectric.buildActivity(HBHDetailActivity.class, new Intent().putExtra("id", "7001")).setup();
        waitForText(screen.get(), "2:05");
        screen.get().findViewById(R.id.play).performClick();
        // Three seconds of fake time let playback start and its progress updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return screen;
    }

    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the tasks the screen posted while starting, such as its first requests.
        idle();
        return activity;
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Idles first so a start posted by a click has happened before the started intents are
        // read.
        idle();
        // If nothing was started this is null, and the next line fails with a NullPointerException
        // rather than an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            // Turns the bare timeout into a message listing the visible texts, for example "\"A\"
            // \"B\"".
            throw new AssertionError("\"" + text + "\" not among" + texts(activity.getWindow().getDecorView()));
        }
    }

    private static String texts(View view) {
        // Skips hidden subtrees as find() does, so the message lists only what the search could
        // have matched.
        if (view.getVisibility() != View.VISIBLE) return "";
        String own = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!(view instanceof ViewGroup)) return own;
        StringBuilder all = new StringBuilder(own);
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static boolean shows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at 1080×1920 makes list views bind their rows, so text from
        // newly arrived data becomes findable.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text) != null;
    }

    /**
     * Searches depth-first in child order and returns the first visible TextView whose whole text
     * equals the string.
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

    private static void idle() {
        // Runs every task due at the current fake time without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as HTTP answers arrive from other threads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s of wall-clock time, with a 20 ms real sleep between polls.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
            // The condition is checked once more before the deadline test, so a check that passes
            // just after the deadline still returns.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
