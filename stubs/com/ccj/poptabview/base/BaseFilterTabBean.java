/*
 * Stand-in for BaseFilterTabBean of PopTabView (com.ccj.poptabview.base), which no registry here
 * serves. One option of a filter tab; PopTabView lists it by its tab name.
 */
package com.ccj.poptabview.base;

public interface BaseFilterTabBean {
    String getTab_name();
}
