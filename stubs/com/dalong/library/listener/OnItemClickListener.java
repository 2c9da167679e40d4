/*
 * Stand-in for OnItemClickListener of LoopRotarySwitchView (com.dalong.library.listener), which no
 * registry here serves. Told the position and view of the tapped item.
 */
package com.dalong.library.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
