/*
 * Connects ActiveActivity to its layout by looking up each of its nineteen view fields by id and
 * assigning the typed view, then clears them again on unbind. The one-argument constructor uses
 * the activity window's decor view as the lookup root. unbind may be called once; a second call
 * throws because target is already null.
 */
package krt.wid.tour_gz.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalong.library.view.LoopRotarySwitchView;
import com.wenchao.cardstack.CardStack;

import krt.wid.tour_gz.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ActiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private ActiveActivity target;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // Requires the activity's window to already hold the content view, since every lookup starts
    // from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup fails with an exception when an id is missing under source or the view is of another
   * class; the quoted field name is used in that message.
   */
  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target, View source) {
    this.target = target;

    target.carrousel = Utils.findRequiredViewAsType(source, R.id.carrousel, "field 'carrousel'", LoopRotarySwitchView.class);
    // The CardStack field is bound from R.id.container, not from an id named after the field.
    target.cardStack = Utils.findRequiredViewAsType(source, R.id.container, "field 'cardStack'", CardStack.class);
    target.vrLayout = Utils.findRequiredViewAsType(source, R.id.vr_layout, "field 'vrLayout'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.blueCount = Utils.findRequiredViewAsType(source, R.id.blue_count, "field 'blueCount'", TextView.class);
    target.bluelayout = Utils.findRequiredViewAsType(source, R.id.bluelayout, "field 'bluelayout'", LinearLayout.class);
    target.purpleCount = Utils.findRequiredViewAsType(source, R.id.purple_count, "field 'purpleCount'", TextView.class);
    target.purplelayout = Utils.findRequiredViewAsType(source, R.id.purplelayout, "field 'purplelayout'", LinearLayout.class);
    target.redCount = Utils.findRequiredViewAsType(source, R.id.red_count, "field 'redCount'", TextView.class);
    target.redlayout = Utils.findRequiredViewAsType(source, R.id.redlayout, "field 'redlayout'", LinearLayout.class);
    target.goldCount = Utils.findRequiredViewAsType(source, R.id.gold_count, "field 'goldCount'", TextView.class);
    target.goldlayout = Utils.findRequiredViewAsType(source, R.id.goldlayout, "field 'goldlayout'", LinearLayout.class);
    target.mysteryCount = Utils.findRequiredViewAsType(source, R.id.mystery_count, "field 'mysteryCount'", TextView.class);
    target.mysterylayout = Utils.findRequiredViewAsType(source, R.id.mysterylayout, "field 'mysterylayout'", LinearLayout.class);
    target.blue = Utils.findRequiredViewAsType(source, R.id.blue, "field 'blue'", TextView.class);
    target.purple = Utils.findRequiredViewAsType(source, R.id.purple, "field 'purple'", TextView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.mystery = Utils.findRequiredViewAsType(source, R.id.mystery, "field 'mystery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before nulling the fields, so the null check catches a repeated
    // unbind.
    ActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbind.
    target.carrousel = null;
    target.cardStack = null;
    target.vrLayout = null;
    target.recyclerView = null;
    target.blueCount = null;
    target.bluelayout = null;
    target.purpleCount = null;
    target.purplelayout = null;
    target.redCount = null;
    target.redlayout = null;
    target.goldCount = null;
    target.goldlayout = null;
    target.mysteryCount = null;
    target.mysterylayout = null;
    target.blue = null;
    target.purple = null;
    target.red = null;
    target.gold = null;
    target.mystery = null;
  }
}
