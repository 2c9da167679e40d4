/*
 * Runs the app's launch flow under Robolectric with native graphics. Class setup stores two local
 * server addresses in system properties. The one test checks that the manifest's Application is
 * App and has settings, and replaces the package signature with a certificate from a test
 * resource. It then pages the guide's ViewPager, clicks its enter button and follows the started
 * intent into MainActivity, where the latest dialog is checked, confirmed, and MainActivity must
 * be finishing. The certificate is installed before MainActivity is built, and the show helpers
 * print each screen's visible texts and render it to a PNG.
 */
package krt.wid.tour_gz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import krt.wid.tour_gz.activity.GuideActivity;
import krt.wid.tour_gz.activity.MainActivity;
import krt.wid.tour_gz.base.App;
import server.LocationRelay;
import server.Server;

/**
 * The app's start as its users run it, with Robolectric as the host: App.b() runs every setup
 * step against the stand-ins, the launcher (GuideActivity) is paged through to its "enter", and
 * MainActivity's signature check refuses the host's own certificate and shows the app's dialog.
 * Each screen's text is printed and a screenshot written under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Runs once per class: the strings returned by Server.start() and LocationRelay.start() become
     * the tour.server and tour.relay properties, and nothing here clears them or stops either
     * server.
     */
    @BeforeClass
    public static void pointAtThisMachine() throws Exception {
        System.setProperty("tour.server", Server.start());
        System.setProperty("tour.relay", LocationRelay.start());
    }

    @Test
    public void launcherGuideLeadsToMainWhereTheSignatureCheckRefusesTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("App from the manifest runs App.b()", app instanceof App);
        assertNotNull(((App) app).getSettings());
        // Done before any activity is built, so the later check sees this certificate instead of
        // the package's default signature.
        installHostCertificate(app);

        // The launch intent comes from the manifest's launcher entry, so this also asserts that
        // GuideActivity is that entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            // Smooth scrolling is off and the looper is idled, so posted work runs before each
            // screenshot is taken.
            pager.setCurrentItem(page, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            show("guide" + (page + 1), guide);
        }
        // Searched after paging to the last page, since ViewPager keeps only the pages near the
        // current one as children.
        View enter = findEnter(pager);
        assertNotNull("the last guide page has an enter button", enter);
        // performClick returns true only when a click listener ran; afterwards the guide must
        // finish, MainActivity must be the next started activity, and the settings flag must be
        // set.
        assertTrue(enter.performClick());
        assertTrue(guide.isFinishing());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("entering marks the guide as seen", ((App) app).getSettings().isOpen());

        // The controller is kept so the activity can be destroyed at the end; setup() runs the
        // lifecycle through resume, and the dialog must exist once it returns.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        // This is the most recent dialog shown in the test; the cast throws ClassCastException if
        // it is not an android.app AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the signature check shows its dialog", dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("请前往官方渠道下载正版app", message.getText().toString());
        show("main", main);
        show("main-dialog", dialog.getWindow().getDecorView());
        // Clicking the positive button and then idling runs its handler and the dismiss; the
        // screen must then be finishing and the dialog hidden.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("confirming closes the app's main screen", main.isFinishing());
        assertFalse(dialog.isShowing());
        mainController.destroy();
    }

    /** The host's package carries a certificate of its own, which is not the app's. */
    private static void installHostCertificate(Application app) throws Exception {
        ByteArrayOutputStream cert = new ByteArrayOutputStream();
        try (InputStream in = AppStartTest.class.getResourceAsStream("/host-cert.der")) {
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) cert.write(buf, 0, n);
        }
        // Edits the shadow package manager's own PackageInfo for this package, so the signature
        // array holds just this one certificate.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(cert.toByteArray())};
    }

    /**
     * Returns the second child of the first attached page that is a FrameLayout with exactly two
     * children; pages of any other shape are skipped, and null means no attached page matched.
     */
    private static View findEnter(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof FrameLayout && ((FrameLayout) page).getChildCount() == 2) {
                return ((FrameLayout) page).getChildAt(1);
            }
        }
        return null;
    }

    private static void show(String name, Activity activity) throws Exception {
        // The window's decor view is used as root, so the whole window is captured and not only
        // the content view.
        show(name, activity.getWindow().getDecorView());
    }

    /** Prints the texts a screen shows and writes its screenshot to target/screens/NAME.png. */
    private static void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + root.getWidth() + "x" + root.getHeight() + " shows:" + texts);
        // A view not yet laid out reports 0x0, and createBitmap rejects zero sizes, so each side
        // is at least 1 pixel; a 0x0 view gives a blank 1x1 PNG.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Real pixels come from the NATIVE graphics mode set on the class.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory; an existing folder is fine, and a file
        // with the same name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks depth-first in child order and skips a whole subtree whose root is not VISIBLE; any
     * TextView with non-empty text is quoted, so button labels count too.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
