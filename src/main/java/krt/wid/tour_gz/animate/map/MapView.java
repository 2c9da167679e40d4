/*
 * Scrollable, pinch-zoomable map made of a background image plus item views placed at map
 * coordinates supplied by an Adapter. The state is an origin (the map point drawn at the view's
 * top-left) and a scale. onTouchEvent changes them, updateCorners derives the visible rectangle,
 * and requestLayout makes onLayout place the background at -origin*scale and each item at
 * (location - origin)*scale. Child 0 is always the background, and later children carry their
 * adapter position as an Integer tag, which onLayout reads back. Items are added by setAdapter or
 * reloadItems, which take holders from a per-view-type pool or have the adapter create them.
 */
package krt.wid.tour_gz.animate.map;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import krt.wid.tour_gz.R;

import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 滚动地图 view
 */
public final class MapView extends FrameLayout {

    // -- 原始地图相关 --
    /**
     * 地图原始偏移
     */
    private PointF origin = new PointF();
    /**
     * 地图右上角
     */
    private PointF topRight = new PointF();
    /**
     * 地图右下角
     */
    private PointF bottomRight = new PointF();
    /**
     * 地图左下角
     */
    private PointF bottomLeft = new PointF();
    /**
     * view 的宽
     */
    private int viewWidth;
    /**
     * view 的高
     */
    private int viewHeight;

    /**
     * 双指缩放的初始距离
     */
    private float pinchStartDistance;
    /**
     * 双指中点
     */
    private PointF pinchCenter = new PointF();
    /**
     * 当前缩放值
     */
    private float scale = 1.f;
    /**
     * 当前是否在进行双指缩放操作
     */
    private boolean pinching = false;
    /**
     * 动画时长
     */
    private long animDuration = 400L;
    //过度滚动距离
    private int overscrollY = 225;
    //过度滚动距离
    private int overscrollX = 150;

    /**
     * Spare holders keyed by view type; obtainHolder takes from the front of a type's list before
     * asking the adapter for a new one.
     */
    private HashMap<Integer, ArrayList<ViewHolder>> recyclePool;
    private HashMap<Integer, ViewHolder> itemViews;
    private ImageView backgroundView;
    /**
     * Decoded only for its pixel width and height, which define the map coordinate space used by
     * layout and by the scroll bounds.
     */
    private Bitmap mapBitmap;
    private int backgroundRes;

    public MapView(@NonNull Context context) {
        super(context);
        recyclePool = new HashMap<>();
        itemViews = new HashMap<>();
        initView(null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclePool = new HashMap<>();
        itemViews = new HashMap<>();
        initView(attrs);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclePool = new HashMap<>();
        itemViews = new HashMap<>();
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {
        TypedArray styled = getContext().obtainStyledAttributes(attributeSet, R.styleable.MapView);
        // Reads the first attribute of the MapView styleable and falls back to R.drawable.map; the
        // array is recycled right away since only this one value is needed.
        backgroundRes = styled.getResourceId(0, R.drawable.map);
        styled.recycle();
        backgroundView = new ImageView(getContext());
        mapBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
        backgroundView.setBackgroundResource(backgroundRes);
        //背景图片
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserted at index 0 so item views always follow it; onLayout starts its item loop at
        // index 1 on that basis.
        addView(backgroundView, 0, layoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size and the initial origin are captured only on the first measure, while both sizes are
        // still zero; later measures leave them unchanged, so the scroll position is not reset.
        if (viewWidth == 0 && viewHeight == 0) {
            viewWidth = this.getMeasuredWidth();
            viewHeight = this.getMeasuredHeight();
            // The x term uses integer arithmetic before conversion, while the y term divides by a
            // double and then truncates to int.
            origin.set(757 * ScreenUtils.getScreenWidth() / 3, (int) ((1033 * ScreenUtils.getScreenWidth()) / 2.95));
            updateCorners();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //计算背景图的布局
        float x = -origin.x * scale, y = -origin.y * scale;
        backgroundView.layout((int) (x), (int) (y),
                (int) (x + mapBitmap.getWidth() * scale), (int) (y + mapBitmap.getHeight() * scale));

        if (adapter != null) {

            // 对子视图进行布局
            for (int i = 1, size = getChildCount(); i < size; i++) {
                // The tag set in setAdapter or reloadItems is the item's position; every child
                // after the background must carry an Integer tag for this cast.
                int childIndex = (int) getChildAt(i).getTag();
                PointF itemLocation = adapter.getItemLocation(childIndex);
                // Same mapping as the background: an item at map (300, 150) with origin (100, 50)
                // and scale 2 lands at (400, 200); its measured size itself is not scaled.
                int x1 = (int) ((itemLocation.x - origin.x) * scale), y1 = (int) ((itemLocation.y - origin.y) * scale);
                getChildAt(i).layout(x1, y1,
                        x1 + getChildAt(i).getMeasuredWidth(),
                        y1 + getChildAt(i).getMeasuredHeight()
                );
            }
        }

    }

    private boolean isInViewport(PointF itemLocation) {
        return itemLocation.x > origin.x
                && itemLocation.y > origin.y
                && itemLocation.x < bottomRight.x
                && itemLocation.y < bottomRight.y;
    }

    /**
     * Needs a non-null adapter whenever the pool for viewType is missing or empty.
     */
    private ViewHolder obtainHolder(int viewType) {
        ViewHolder viewHolder;
        if (recyclePool.get(viewType) != null && recyclePool.get(viewType).size() != 0) {
            viewHolder = recyclePool.get(viewType).get(0);
            recyclePool.get(viewType).remove(0);
        } else {
            viewHolder = adapter.onCreateViewHolder(this, viewType);
        }
        return viewHolder;
    }

    // -- 移动操作部分 --

    /**
     * 按下的坐标 x
     */
    private float downX;
    /**
     * 按下的坐标 y
     */
    private float downY;
    /**
     * 动画中
     */
    private boolean animating;
    /**
     * 动画原始的偏移 x
     */
    private float startX;
    /**
     * 动画原始的偏移 y
     */
    private float startY;
    /**
     * 动画目标的偏移 x
     */
    private float targetX;
    /**
     * 动画目标的偏移 y
     */
    private float targetY;
    /**
     * 刚进行完操作缩放开始移动时短暂禁用移动
     */
    private boolean afterPointerUp = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // While the snap-back animation runs, every event is refused, so no drag or pinch competes
        // with the animator for origin.
        if (animating)
            return false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts as a one-finger drag; downX and downY become the reference
                // for the first ACTION_MOVE.
                pinching = false;
                downX = event.getX();
                downY = event.getY();
                break;
            //点击事件
            case MotionEvent.ACTION_UP:
                // 超过边界，回弹
                // 缩放值越界时不处理
                if (scale <= 0.8 || scale >= 1.8) {
                    // Returning here also skips the requestLayout at the end of the method.
                    return false;
                }
                //移动原点 负数的情况
                if (origin.x < 0 || origin.y < 0
                        ||
                        //有一个方向 最右或最下越界
                        (origin.x > 0 && (mapBitmap.getWidth() * scale) > viewWidth && origin.x > mapBitmap.getWidth() - viewWidth / scale) ||
                        (origin.y > 0 && (mapBitmap.getHeight() * scale) > viewHeight && origin.y > mapBitmap.getHeight() - viewHeight / scale)
                        ) {
                    animating = true;
                    // 动画滚动，结束后解除滚动锁定
                    startX = origin.x;
                    startY = origin.y;
                    targetX = origin.x;
                    targetY = origin.y;

                    if (origin.x < 0) {
                        targetX = 0;
                    }
                    if (origin.y < 0) {
                        targetY = 0;
                    }
                    //最右越界
                    if (origin.x > 0 && (mapBitmap.getWidth() * scale) > viewWidth && origin.x > mapBitmap.getWidth() - viewWidth / scale) {
                        // Example: bitmap width 2000, view width 1000 and scale 2 give a right
                        // limit of 2000 - 500 = 1500.
                        targetX = mapBitmap.getWidth() - viewWidth / scale;
                    }
                    //最下越界
                    if (origin.y > 0 && (mapBitmap.getHeight() * scale) > viewHeight && origin.y > mapBitmap.getHeight() - viewHeight / scale) {
                        targetY = mapBitmap.getHeight() - viewHeight / scale;
                    }

                    // Animated values run from 0 to 100 over animDuration, and each update moves
                    // origin that fraction of the way from start to target; value 50 with start
                    // -120 and target 0 gives -60.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
                    valueAnimator.setDuration(animDuration);
                    valueAnimator.start();
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            origin.x = startX + (targetX - startX) * Float.parseFloat(animation.getAnimatedValue().toString()) * 0.01f;
                            origin.y = startY + (targetY - startY) * Float.parseFloat(animation.getAnimatedValue().toString()) * 0.01f;
                            updateCorners();
                            requestLayout();
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinching = true;
                // The start distance and the midpoint are taken when the second finger lands; the
                // midpoint then stays fixed for the whole pinch.
                pinchStartDistance = spanDistance(event);
                computeMidpoint(pinchCenter, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    float distance = spanDistance(event);
                    // 计算比例尺
                    if (distance * scale / pinchStartDistance >= 0.8 && distance * scale / pinchStartDistance <= 1.8) {
                        // 逆向计算原点
                        float originCenterX = origin.x + pinchCenter.x / scale;
                        float originCenterY = origin.y + pinchCenter.y / scale;
                        scale = distance * scale / pinchStartDistance;
                        // 计算原点
                        float x = originCenterX - pinchCenter.x / scale;
                        float y = originCenterY - pinchCenter.y / scale;
                        origin.set(x, y);
                        updateCorners();
                        // Resetting the base distance makes each move's ratio relative to the
                        // previous move, so the scale compounds step by step.
                        pinchStartDistance = distance;
                    }
                } else {
                    if (!afterPointerUp) {
                        // Finger movement is divided by scale to turn screen pixels into map
                        // units, and origin moves opposite to the finger.
                        float moveX = (downX - event.getX()) / scale, moveY = (downY - event.getY()) / scale;
                        origin.set(origin.x + moveX, origin.y + moveY);
                        //x 歪了也算过度
                        if (origin.x < -overscrollX) {
                            origin.x = -overscrollX;
                        }
                        //右边歪了也算过度
                        else if (origin.x > 0 && (mapBitmap.getWidth() * scale) > viewWidth && origin.x > mapBitmap.getWidth() - viewWidth / scale + overscrollX) {
                            origin.x = mapBitmap.getWidth() - viewWidth / scale + overscrollX;
                        }

                        if (origin.y < -overscrollY) {
                            origin.y = -overscrollY;
                        } else if (origin.y > 0 && (mapBitmap.getHeight() * scale) > viewHeight && origin.y > mapBitmap.getHeight() - viewHeight / scale + overscrollY) {
                            origin.y = mapBitmap.getHeight() - viewHeight / scale + overscrollY;
                        }
                        updateCorners();
                    } else {
                        // 结束缩放后短暂禁用移动
                        afterPointerUp = false;
                    }
                }
                // Updated after every move, pinching or not, so each drag step is measured from
                // the last event rather than from ACTION_DOWN.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The next ACTION_MOVE only clears this flag and refreshes downX/downY, because
                // those still hold pointer 0's position from the pinch and the remaining finger
                // may be elsewhere.
                afterPointerUp = true;
                pinching = false;
                break;
            default:
                break;
        }
        //xy 改变后进行布局的重新运算
        requestLayout();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    // -- Adapter 部分 --

    private Adapter adapter;

    public void reloadItems() {
        // Removing every child clears old item views but also the background, which is put back at
        // index 0 before items are added.
        this.removeAllViews();
        this.addView(backgroundView, 0);
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int viewType = adapter.getItemViewType(i);
                ViewHolder viewHolder = obtainHolder(viewType);
                adapter.bindViewHolder(viewHolder, i);
                // A holder whose view already has a parent is bound but neither re-added nor
                // re-tagged.
                if (viewHolder.itemView.getParent() == null) {
                    this.addView(viewHolder.itemView);
                    viewHolder.itemView.setTag(i);
                }
            }
        }
    }

    private void updateCorners() {
        float x = origin.x, y = origin.y;
        // The visible map rectangle spans view size divided by scale: a 1080-pixel-wide view at
        // scale 1.5 shows 720 map units starting at origin.x.
        topRight.set(x + viewWidth / scale, y);
        bottomLeft.set(x, y + (viewHeight) / scale);
        bottomRight.set(x + viewWidth / scale, y + (viewHeight) / scale);
    }

    private float spanDistance(MotionEvent event) {
        // Needs at least two pointers; pointers at (0, 0) and (30, 40) give 50.
        float x = event.getX(0) - event.getX(1), y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void computeMidpoint(PointF midpoint, MotionEvent event) {
        // Writes into the given PointF instead of returning a new one.
        float x1 = (event.getX(0) + event.getX(1)) / 2, y1 = (event.getY(0) + event.getY(1)) / 2;
        midpoint.set(x1, y1);
    }

    /**
     * Adds a view for each of the adapter's items without first removing children already present;
     * a null adapter adds nothing.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int viewType = adapter.getItemViewType(i);
                PointF itemLocation = adapter.getItemLocation(i);
                ViewHolder viewHolder = obtainHolder(viewType);
                adapter.bindViewHolder(viewHolder, i);

                if (viewHolder.itemView.getParent() == null) {
                    this.addView(viewHolder.itemView);
                    viewHolder.itemView.setTag(i);
                }
            }
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // -- ViewHolder、Adapter 定义 --
    public static abstract class ViewHolder {

        public final View itemView;

        /**
         * Rejects a null view so itemView can be used by the map without further checks.
         */
        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {


        /**
         * Called only when the pool holds no spare holder of viewType; parent is the MapView
         * itself.
         */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void bindViewHolder(VH holder, int position);

        /**
         * 获取 item 的坐标
         */
        public abstract PointF getItemLocation(int position);

        /**
         * The default of 0 puts every item in the same pool bucket; override it to keep
         * differently built views apart.
         */
        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1L;
        }

        public final void notifyDataSetChanged() {
        }

        public final void notifyRangeChanged(int positionStart, int itemCount) {
        }

        public final void onItemInserted(int position) {
        }

        public final void onItemRemoved(int position) {
        }

    }
}
