/*
 * Stand-in for OnPopTabSetListener of PopTabView (com.ccj.poptabview.listener), which no registry
 * here serves. Told which tab changed, its title, the result built by the ResultLoader, and the
 * name shown for the choice.
 */
package com.ccj.poptabview.listener;

public interface OnPopTabSetListener<T> {
    void onPopTabSet(int index, String lable, T params, String value);
}
