/*
 * Stand-in for MagicIndicator's commonnavigator.model.PositionData, which no registry here
 * serves: where one tab lies in the navigator, and where its content (e.g. the text) lies.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
