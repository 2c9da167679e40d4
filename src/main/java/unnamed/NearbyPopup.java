/*
 * Defines a popup whose content slides down 350 dp into place and slides back up when dismissed.
 * It supplies BasePopup with the two animations, the content layout and the view found in it, and
 * returns no mask view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import krt.wid.tour_gz.R;

public class NearbyPopup extends BasePopup{
    public NearbyPopup(Context context) {
        super(context);
    }

    @Override
    protected Animation createShowAnimation() {
        // Starts 350 dp above its resting place; tension 1 makes it pass the end slightly before
        // settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -ScreenUtil.dpToPx(getContext(), 350.0F), 0);
        translateAnimation.setDuration(450);
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    protected Animation createDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ScreenUtil.dpToPx(getContext(), 350.0F));
        translateAnimation.setDuration(450);
        // Negative tension makes the curve dip first: at 10% of the time it is about -0.053, so
        // the view moves slightly down before rising out of sight.
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(-4f);
        translateAnimation.setInterpolator(overshootInterpolator);
        return translateAnimation;
    }

    @Override
    public View createContentView() {
        // The popup_anima view returned by getAnimaView is looked up inside this layout.
        return inflateLayout(R.layout.popup_nearby);
    }

    @Override
    public View getAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public View getMaskView() {
        return null;
    }
}
