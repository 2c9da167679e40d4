/*
 * Stand-in for OnInitSelectedPosition of FlowTagLayout (com.hhl.library), which no registry here
 * serves. An adapter that implements it says which tags start selected.
 */
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
