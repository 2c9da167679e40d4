/*
 * Stand-in for ResultLoader of PopTabView (com.ccj.poptabview.loader), which no registry here
 * serves. Turns the options chosen in a tab into the name shown on the tab and the result handed
 * to the listener; the secondary pair serves two-level tabs.
 */
package com.ccj.poptabview.loader;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.List;

public interface ResultLoader<T> {
    String buildFilterTitle(List<BaseFilterTabBean> selected, int filterType);

    String buildSecondaryFilterTitle(List<BaseFilterTabBean> selected, int filterType);

    T buildFilterResult(List<BaseFilterTabBean> selected, int filterType);

    T buildSecondaryFilterResult(List<BaseFilterTabBean> selected, int filterType);
}
