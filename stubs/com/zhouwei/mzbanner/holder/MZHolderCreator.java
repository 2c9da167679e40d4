/*
 * Stand-in for MZHolderCreator of MZBannerView (com.zhouwei.mzbanner), which no registry here
 * serves. Gives MZBannerView a new holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
