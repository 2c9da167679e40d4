/*
 * Stand-in for MagicIndicator's commonnavigator.abs.IMeasurablePagerTitleView, which no registry
 * here serves: a tab that tells where its content lies, for an indicator that wraps the content.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
