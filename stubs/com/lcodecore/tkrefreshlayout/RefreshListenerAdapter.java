/*
 * Stand-in for RefreshListenerAdapter of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout),
 * which no registry here serves. Told when the user asks for a refresh or for more.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
