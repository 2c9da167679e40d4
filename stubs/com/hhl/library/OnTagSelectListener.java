/*
 * Stand-in for OnTagSelectListener of FlowTagLayout (com.hhl.library), which no registry here
 * serves. Told the positions of the selected tags after each change.
 */
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
