/*
 * Turns an animation name from a JsonModel animation bean into a YoYo animator, sets its
 * interpolator, duration and pivot, and plays it on the ImageView. A name that matches no case
 * leaves the composer null, so nothing plays. Scale start values come from animationsBean, and the
 * pivot size comes from listBean.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.YoYo;

import krt.wid.tour_gz.bean.map.JsonModel;

public class AnimationPlayer {


    public static void playAnimation(JsonModel.JDAnimateListBean animationsBean, JsonModel.JDListBean listBean, ImageView imageView) {
        YoYo.AnimationComposer animationComposer = null;
        switch (animationsBean.getAnimation()) {
            case "fadeInUp":
            case "slideUp"://向上
                animationComposer = YoYo.with(new FadeInUpScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "slideLeft"://向左
            case "fadeInLeft":
                animationComposer = YoYo.with(new FadeInLeftScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "slideRight":
            case "fadeInRight"://向右
                animationComposer = YoYo.with(new FadeInRightScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "zoomIn"://放大缩小

                animationComposer = YoYo.with(new ZoomIn());
                break;
            case "fadeIn"://开始缩小，渐渐显示

                animationComposer = YoYo.with(new FadeInScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "fadeInDown":
            case "slideDown"://由上及下

                animationComposer = YoYo.with(new FadeInDownScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "flash"://闪烁

                animationComposer = YoYo.with(new FlashScale(animationsBean.getScaleX(), animationsBean.getScaleY()));
                break;
            case "Round"://360度自动旋转

                // Only this case repeats, and Animation.INFINITE keeps the full turn spinning with
                // no end.
                animationComposer = YoYo.with(new RotateIn()).repeat(Animation.INFINITE );
                break;
            default:
                break;
        }
        if (animationComposer != null) {
            // A duration of zero gets a linear interpolator to go with the fixed 72000 ms run set
            // below. Any other duration eases out with deceleration.
            if (animationsBean.getDuration()==0){

                animationComposer .interpolate(new LinearInterpolator());
            }else{
                animationComposer .interpolate(new DecelerateInterpolator());
            }
            // The duration is in whole seconds: 2.6 rounds to 3 and runs 3000 ms, and 0 runs 72000
            // ms. The pivot is half of the scaled width and height, which is the centre of the
            // design box.
            animationComposer
                    .duration(animationsBean.getDuration()==0?72000L:(Math.round(animationsBean.getDuration())) * 1000L)
                    .pivot(CommonUtils.scaleDesignPx(listBean.getWidth()) / 2, CommonUtils.scaleDesignPx(listBean.getHeight()) / 2)
                    .playOn(imageView);
        }
    }
}
