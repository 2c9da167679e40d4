/*
 * Stand-in for IndexableLayout of IndexableRecyclerView (me.yokeyword.indexablerv), which no
 * registry here serves. A RecyclerView whose rows are the header adapters' rows, then the
 * adapter's items sorted and grouped under letter titles (Chinese names by their pinyin where the
 * platform can transliterate, else under "#"), with a side bar of the indexes that scrolls the list
 * and shows the touched index in an overlay.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static Transliterator toLatin;

    private final RecyclerView recycler;
    private final IndexBar bar;
    private final TextView overlay;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter adapter;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final Map<Integer, IndexableHeaderAdapter> headerTypes = new java.util.HashMap<>();
    private int nextHeaderType;
    private final List<Object[]> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> letterRows = new ArrayList<>();
    private final Runnable rebuild = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        recycler = new RecyclerView(context);
        recycler.setAdapter(rowAdapter);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new IndexBar(context);
        addView(bar, new LayoutParams((int) (22 * dp), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(32);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(8 * dp);
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) this.adapter.observer = null;
        this.adapter = adapter;
        adapter.observer = rebuild;
        rebuild();
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        overlay.setBackground(bg);
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.add(headerAdapter);
        headerTypes.put(nextHeaderType++, headerAdapter);
        headerAdapter.observer = rebuild;
        rebuild();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headers.remove(headerAdapter);
        headerTypes.values().remove(headerAdapter);
        headerAdapter.observer = null;
        rebuild();
    }

    private static String sortKey(String field) {
        if (field == null) return "";
        String s = field.trim();
        // Chinese text is transliterated only from API 29, through ICU, and the raw text is kept
        // when that fails, so such names sort under "#". The library instead converts them to
        // pinyin on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                s = toLatin.transliterate(s);
            } catch (RuntimeException | LinkageError ignored) {
                // no transliteration data: the raw text is used
            }
        }
        return s.toUpperCase(Locale.ROOT);
    }

    private static String letterOf(String key) {
        char c = key.isEmpty() ? '#' : key.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        rows.clear();
        letters.clear();
        letterRows.clear();
        for (IndexableHeaderAdapter h : headers) {
            if (!TextUtils.isEmpty(h.index)) {
                letters.add(h.index);
                letterRows.add(rows.size());
            }
            if (h.indexTitle != null && adapter != null) rows.add(new Object[]{TYPE_TITLE, h.indexTitle});
            int type = 0;
            for (Map.Entry<Integer, IndexableHeaderAdapter> e : headerTypes.entrySet()) {
                if (e.getValue() == h) type = e.getKey();
            }
            for (int i = 0; i < h.getItemCount(); i++) rows.add(new Object[]{type, h.getItem(i), h});
        }
        if (adapter != null) {
            List<IndexableEntity> items = new ArrayList<IndexableEntity>(adapter.getItems());
            final Map<IndexableEntity, String> keys = new IdentityHashMap<>();
            for (IndexableEntity e : items) {
                String key = sortKey(e.getFieldIndexBy());
                e.setFieldPinyinIndexBy(key);
                keys.put(e, key);
            }
            Collections.sort(items, new Comparator<IndexableEntity>() {
                @Override
                public int compare(IndexableEntity a, IndexableEntity b) {
                    String ka = keys.get(a), kb = keys.get(b);
                    boolean oa = letterOf(ka).equals("#"), ob = letterOf(kb).equals("#");
                    return oa != ob ? (oa ? 1 : -1) : ka.compareTo(kb);
                }
            });
            String last = null;
            for (IndexableEntity e : items) {
                String letter = letterOf(keys.get(e));
                if (!letter.equals(last)) {
                    letters.add(letter);
                    letterRows.add(rows.size());
                    rows.add(new Object[]{TYPE_TITLE, letter});
                    last = letter;
                }
                rows.add(new Object[]{TYPE_CONTENT, e});
            }
        }
        rowAdapter.notifyDataSetChanged();
        bar.invalidate();
    }

    private void scrollToLetter(int index) {
        int row = letterRows.get(index);
        RecyclerView.LayoutManager lm = recycler.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
        } else {
            recycler.scrollToPosition(row);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            return headerTypes.get(viewType).onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            int type = (Integer) row[0];
            if (type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, (String) row[1]);
            } else if (type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row[1]);
            } else {
                ((IndexableHeaderAdapter) row[2]).onBindContentViewHolder(holder, row[1]);
            }
        }
    }

    /** The side bar of indexes; touching it scrolls the list to the index's first row. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        }

        private float itemHeight() {
            float max = 18 * getResources().getDisplayMetrics().density;
            return letters.isEmpty() ? max : Math.min(max, getHeight() / (float) letters.size());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = itemHeight();
            float top = (getHeight() - h * letters.size()) / 2;
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + h * i + h * 0.75f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            float h = itemHeight();
            float top = (getHeight() - h * letters.size()) / 2;
            int index = Math.max(0, Math.min(letters.size() - 1, (int) ((event.getY() - top) / h)));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    overlay.setText(letters.get(index));
                    overlay.setVisibility(VISIBLE);
                    scrollToLetter(index);
                    return true;
                default:
                    overlay.setVisibility(GONE);
                    return true;
            }
        }
    }
}
