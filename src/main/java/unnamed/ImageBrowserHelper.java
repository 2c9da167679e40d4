/*
 * Opens a full-screen browser over a list of image URLs, starting at a given index. It shows a
 * numbered indicator in portrait orientation, with the app's progress layout and enter and exit
 * animations. One lazily created instance serves all callers.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

import krt.wid.mylibs.R;

public class ImageBrowserHelper {

    private static ImageBrowserHelper instance;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static ImageBrowserHelper getInstance() {
        if (instance == null) {
            instance = new ImageBrowserHelper();
        }
        return instance;
    }

    public void showImageBrowser(Context context, int pos, List<String> imgUrls, ImageView imageView) {
        // The list is copied into a new ArrayList, and that copy is what setImageList receives;
        // the caller's list is not passed on.
        ArrayList<String> dImgUrls = new ArrayList<>(imgUrls);

        MNImageBrowser.with(context)
                .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                .setIndicatorHide(false)
                .setCurrentPosition(pos)
                .setImageEngine(new BrowserGlideEngine())
                .setCustomProgressViewLayoutID(krt.wid.tour_gz.R.layout.layout_progress_img)
                .setImageList(dImgUrls)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setFullScreenMode(false)
                .setActivityOpenAnime(krt.wid.mylibs.R.anim.mn_browser_enter_anim)
                .setActivityExitAnime(krt.wid.mylibs.R.anim.mn_browser_exit_anim)
                .show(imageView);
    }
}
