/*
 * Stand-in for IBottomView of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no
 * registry here serves. The view shown below the content while it is pulled up and loading more.
 */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
