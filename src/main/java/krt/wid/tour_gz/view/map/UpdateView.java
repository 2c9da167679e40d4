/*
 * Tracks which part of a view is visible inside its window and hands that rectangle to subclasses
 * through onRectChanged. Visibility is kept in shown, true only while both the window and the view
 * are VISIBLE. Attaching registers a scroll listener whose callbacks run update, which reads the
 * view's window location and, when it or shown changed, recomputes the clipped rectangle.
 * Detaching unregisters the listeners and reports an empty rectangle. pause and resume switch
 * update off and on.
 */
package krt.wid.tour_gz.view.map;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public abstract class UpdateView extends View
{

	@TargetApi(11)
	public UpdateView(Context context, AttributeSet attrs, int defStyle) {
	   super(context, attrs, defStyle); }
	@TargetApi(21)
	public UpdateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
	    super(context, attrs, defStyleAttr, defStyleRes); }
	public UpdateView(Context context, AttributeSet attrs) {
	   super(context, attrs); }
	public UpdateView(Context context) {
	   super(context); }

	protected abstract void onRectChanged(Rect visibleRect);

	boolean shown = false;
	private boolean listenersAttached;
	boolean windowVisible = false;
	boolean viewVisible = false;
	long lastUpdateTime;
	private boolean paused;
	final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
	   super.onWindowVisibilityChanged(visibility);
	   // Only records the new state; no rectangle is recomputed here, so the change reaches
	   // subclasses on the next scroll or detach.
	   windowVisible = visibility == VISIBLE;
	   shown = windowVisible && viewVisible;
	}

	@Override
	public void setVisibility(int visibility) {
	   super.setVisibility(visibility);
	   viewVisible = visibility == VISIBLE;
	   boolean newVisibility = windowVisible && viewVisible;
	   // A layout pass is requested only when the combined visibility actually flips, not on every
	   // call.
	   if (newVisibility != shown)
	   	requestLayout();
	   shown = newVisibility;
	}
	final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
	   @Override
	   public void onScrollChanged() {
		   update(false, false);
	   }
	};
	private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
	   @Override
	   public boolean onPreDraw() {
	   	// Returning true lets each frame go on drawing; this listener does nothing else.
	   	return true;
	   }
	};

	@Override
	protected void onAttachedToWindow() {
	   super.onAttachedToWindow();
	   layoutParams.token = getWindowToken();
	   layoutParams.setTitle("SurfaceView");
	   viewVisible = getVisibility() == VISIBLE;
	   // The flag keeps repeated attaches from registering the same listeners twice.
	   if (!listenersAttached) {
	   	ViewTreeObserver observer = getViewTreeObserver();
	   	observer.addOnScrollChangedListener(scrollListener);
	   	observer.addOnPreDrawListener(preDrawListener);
	   	listenersAttached = true;
	   }
	}

	@Override
	protected void onDetachedFromWindow() {
	   if (listenersAttached) {
	   	ViewTreeObserver observer = getViewTreeObserver();
	   	observer.removeOnScrollChangedListener(scrollListener);
	   	observer.removeOnPreDrawListener(preDrawListener);
	   	listenersAttached = false;
	   }
	   // Forcing shown false before update makes the subclass receive an empty rectangle, unless
	   // the view is paused or the last update was under 16 ms ago.
	   shown = false;
	   update(false, false);
	   layoutParams.token = null;
	   super.onDetachedFromWindow();
	}

	int[] lastLocation = new int[2];
	boolean lastShown = false;
	int previousX = -1, previousY = -1;
	int[] location = new int[2];

	protected void pause() {
	   paused = true;
	}

	protected void resume() {
	   paused = false;
	}

	Rect visibleRect = new Rect();
	private Rect lastVisibleRect = new Rect();
	int[] windowLocation = new int[2];

	private void update(boolean viz, boolean momentarily) {
	   if (paused)
		   return;
	   long now = SystemClock.uptimeMillis();
	   // Calls within 16 ms of the last accepted one are dropped. For example, after an update at
	   // 100 ms a scroll at 110 ms is ignored and lastUpdateTime stays 100.
	   if (now - lastUpdateTime < 16)
		   return;
	   lastUpdateTime = now;
	   getLocationInWindow(location);
	   boolean visibilityChanged = lastShown != shown;
	   // Either flag forces the recomputation even when neither position nor visibility changed.
	   if (viz || visibilityChanged || location[0] != lastLocation[0] || location[1] != lastLocation[1] || momentarily) {
	   	lastShown = shown;
	   	lastLocation[0] = location[0];
	   	lastLocation[1] = location[1];
	   	if (shown)
	   		computeVisibleRect(visibleRect);
	   	else
	   		visibleRect.setEmpty();
	   	// The callback fires only on a real change and never for a switch between two empty
	   	// rectangles. lastVisibleRect is the object passed to subclasses.
	   	if (!lastVisibleRect.equals(visibleRect) && (!lastVisibleRect.isEmpty() || !visibleRect.isEmpty())) {
	   		lastVisibleRect.set(visibleRect);
	   		onRectChanged(lastVisibleRect);
	   	}
	   }
	}

	private Rect displayFrame = new Rect();

	protected void computeVisibleRect(Rect rect) {
	   getGlobalVisibleRect(rect);
	   getWindowVisibleDisplayFrame(displayFrame);
	   // The visible rectangle is first clamped to the window's visible display frame, then
	   // shifted by the view's location in its window. For example, (40,200)-(1040,900) with the
	   // view at (40,200) becomes (0,0)-(1000,700).
	   if (rect.left < displayFrame.left) rect.left = displayFrame.left;
	   if (rect.right > displayFrame.right) rect.right = displayFrame.right;
	   if (rect.top < displayFrame.top) rect.top = displayFrame.top;
	   if (rect.bottom > displayFrame.bottom) rect.bottom = displayFrame.bottom;
	   getLocationInWindow(windowLocation);
	   rect.left -= windowLocation[0];
	   rect.right -= windowLocation[0];
	   rect.top -= windowLocation[1];
	   rect.bottom -= windowLocation[1];
	}

	/**
	 * Stores a value for subclasses; nothing in this class reads it.
	 */
	public void setIndex(int index) {
	   this.index = index;
	}

	protected int index;
}
