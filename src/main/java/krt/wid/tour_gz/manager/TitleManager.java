/*
 * Controls a screen's title bar. Butter Knife binds the title views from a given view or from the
 * activity. Chained setters append text or arbitrary views to the content row, show and wire the
 * save button and right image, and toggle the close icon or the whole bar. Tapping close finishes
 * the stored activity. Each setter returns this, so calls can be chained after construction.
 */
package krt.wid.tour_gz.manager;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import krt.wid.tour_gz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TitleManager {

  @BindView(R.id.content_view)
  LinearLayout content;

  @BindView(R.id.title_layout)
  View title_layout;

  MagicIndicator magicIndicator;

  @BindView(R.id.close)
  ImageView close;

  @BindView(R.id.save)
  TextView save;

  @BindView(R.id.right_img)
  ImageView rightImg;

  /**
   * Used to build text views, resolve colors and dimensions, and finish the screen when close is
   * tapped.
   */
  private Activity activity;

  /**
   * The given view must contain every bound id, and the activity is only used for resources and
   * finishing.
   */
  public TitleManager(View view,Activity activity){
    ButterKnife.bind(this,view);
    this.activity = activity;
  }

  public TitleManager(Activity activity){
    ButterKnife.bind(this,activity);
    this.activity = activity;
  }

  public TitleManager addText(String text){
    addText(text,R.color.color_333333);
    return this;
  }

  public TitleManager addText(String text, int color){
    // getDimension returns pixels, which matches the pixel unit set below, so the size is not
    // scaled a second time.
    addText(text,color,activity.getResources().getDimension(R.dimen.text_size_16));
    return this;
  }

  public TitleManager addText(String text, int color, float size){
    TextView view = new TextView(activity);
    // The color argument is a color resource id, not an ARGB value.
    view.setTextColor(ContextCompat.getColor(activity,color));
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    view.setText(text);
    // Appended after any existing children, so repeated calls lay texts out in call order.
    content.addView(view);
    return this;
  }

  /**
   * Setting a listener also reveals the save button, which the layout may hide.
   */
  public TitleManager setSaveClickListener(View.OnClickListener listener){
    save.setVisibility(View.VISIBLE);
    save.setOnClickListener(listener);
    return this;
  }

  public TitleManager setRightImgClickListener(View.OnClickListener listener){
    rightImg.setVisibility(View.VISIBLE);
    rightImg.setOnClickListener(listener);
    return this;
  }

  public TitleManager setSaveButton(String text,View.OnClickListener listener){
    save.setVisibility(View.VISIBLE);
    save.setText(text);
    save.setOnClickListener(listener);
    return this;
  }

  public TitleManager setSaveTextColor(int color){
    save.setTextColor(ContextCompat.getColor(activity,color));
    return this;
  }

  /**
   * Also reveals the right image.
   */
  public TitleManager setRightImage(int res){
    rightImg.setVisibility(View.VISIBLE);
    rightImg.setImageResource(res);
    return this;
  }

  public TitleManager setCloseVisible(boolean visible){
    // INVISIBLE keeps the icon's space in the row, unlike setTitleLayoutVisible, which uses GONE.
    close.setVisibility(visible ? View.VISIBLE :View.INVISIBLE);
    return this;
  }

  @OnClick(R.id.close)
  public void onClick(View view) {
    // Only the close id is handled; any other id does nothing.
    switch (view.getId()) {
      case R.id.close:
        activity.finish();
        break;
    }
  }

  public TitleManager addView(View view){
    content.addView(view);
    return this;
  }

  public TitleManager setTitleLayoutVisible(boolean visible){
    title_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }
}
