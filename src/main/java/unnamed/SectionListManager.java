/*
 * The constructor sets up the RecyclerView once, with a VirtualLayoutManager, a new view pool and
 * one DelegateAdapter. Later calls only append or swap that adapter's sub-adapters. buildSections
 * maps each ListsectionBean to an optional header adapter chosen by style and a content adapter
 * laid out by column count. showList appends, showListOrAppend appends or replaces, and showCart
 * always replaces with shop headers and goods rows. Each public call ends with
 * notifyDataSetChanged, so the whole list rebinds.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.List;

import krt.wid.tour_gz.R;
import krt.wid.tour_gz.bean.BaseListBean;
import krt.wid.tour_gz.bean.GoodItem;
import krt.wid.tour_gz.bean.ShopCartBean;
import krt.wid.tour_gz.bean.cell.ListsectionBean;
import krt.wid.tour_gz.bean.cell.Sectionstyle2Bean;
import krt.wid.tour_gz.manager.MViewHolder;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * Turns list data and cart data into DelegateAdapter sections drawn by one VirtualLayoutManager.
 */
public class SectionListManager {
    private Context context;
    private RecyclerView recyclerView;
    private boolean initialized = false;

    private List<ListsectionBean.ListBean> sections;
    private FooterAdapter sectionHolder;
    private DelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private MultiTypeAdapter currentSection;

    public SectionListManager(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        initRecyclerView();
    }

    public DelegateAdapter getAdapter() {
        return adapter;
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //共享复用池，并设置各类型的最大缓存数
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(pool);
        // Caps view types 44, 45, 51, 64, 102 and 103 at ten recycled views each; other types keep
        // the pool's default limit.
        pool.setMaxRecycledViews(44, 10);
        pool.setMaxRecycledViews(45, 10);
        pool.setMaxRecycledViews(51, 10);
        pool.setMaxRecycledViews(64, 10);
        pool.setMaxRecycledViews(102, 10);
        pool.setMaxRecycledViews(103, 10);
        adapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds the new sections after those already shown, so two calls show both lists one after
     * another; showListOrAppend with isClear true is the replacing variant.
     */
    public void showList(BaseListBean bean) {
        List<DelegateAdapter.Adapter> items = buildSections(bean);

        adapter.addAdapters(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * isClear false behaves like showList; true drops every earlier section and shows only the new
     * ones.
     */
    public void showListOrAppend(BaseListBean bean, boolean isClear) {
        List<DelegateAdapter.Adapter> items = buildSections(bean);

        if (!isClear)
            adapter.addAdapters(items);
        else
            adapter.setAdapters(items);

        adapter.notifyDataSetChanged();
    }

    /**
     * Each ListsectionBean gives up to two adapters, in order: a header when show is "1", then
     * content when its list is non-empty. Example: show "1", style "style3" and column 2 with
     * three items give a Style3Adapter followed by a two-column grid.
     */
    private List<DelegateAdapter.Adapter> buildSections(BaseListBean bean) {
        List<DelegateAdapter.Adapter> sections = new ArrayList<>();
        for (ListsectionBean data : bean.getListsection()) {
            //头部
            if (data.getShow().equals("1")) {
                // A style other than these five adds no header, but the content below is still
                // built.
                switch (data.getSectionstyle().getType()) {
                    case "style1":
                        sections.add(new ItemSectionAdapter(context, new SingleLayoutHelper(), data.getSectionstyle().getTypejson()));
                        break;
                    case "style2":
                        //列表数据并入头部，不再单独添加内容
                        Sectionstyle2Bean bean2 = JsonUtils.parseObject(data.getSectionstyle().getTypejson(), Sectionstyle2Bean.class);
                        bean2.setList(data.getList());
                        sections.add(new ItemSection2Adapter(context, new SingleLayoutHelper(), JsonUtils.toJson(bean2)));
                        // continue skips the content switch even when the list is non-empty;
                        // style2 is the only case that does this.
                        continue;
                    case "style3":
                        sections.add(new Style3Adapter(context, new SingleLayoutHelper(), data.getSectionstyle().getTypejson()));
                        break;
                    case "style4":
                        sections.add(new Style4Adapter(context, new SingleLayoutHelper(), data.getSectionstyle().getTypejson()));
                        break;
                    case "style5":
                        sections.add(new Style5Adapter(context, new SingleLayoutHelper(), data.getSectionstyle().getTypejson()));
                        break;
                }
            }

            // A null or empty list gives a section with only its header, or nothing when the
            // header is hidden.
            if (data.getList() == null || data.getList().isEmpty())
                continue;

            //内容
            switch (data.getColumn()) {
                // Any column count other than 2, 3 or 4, such as 0 or 5, falls through to the
                // one-column linear layout.
                default:
                case 1: {
                    MultiTypeAdapter adapter = new MultiTypeAdapter(context, new LinearLayoutHelper(), data.getList());
                    sections.add(adapter);
                }
                break;
                case 2:
                case 3:
                case 4:
                    // Column 3, for example, gives a three-wide grid. The vertical gap and the
                    // margins are design pixels scaled by CommonUtils, and the horizontal gap is
                    // 4dp.
                    GridLayoutHelper gridHelper = new GridLayoutHelper(data.getColumn());
                    gridHelper.setVGap(CommonUtils.scaleDesignPx(16));
                    gridHelper.setHGap(ScreenUtil.dpToPx(context, 4.0F));
                    gridHelper.setMargin(CommonUtils.scaleDesignPx(20), CommonUtils.scaleDesignPx(16), CommonUtils.scaleDesignPx(20), 0);
                    // Keeps items in a short last row at their column width instead of stretching
                    // them to fill the row.
                    gridHelper.setAutoExpand(false);
                    MultiTypeAdapter adapter = new MultiTypeAdapter(context, gridHelper, data.getList());
                    sections.add(adapter);
                    break;
            }
        }
        return sections;
    }

    /**
     * beans is iterated directly, so it must not be null; an empty list clears the view.
     */
    public void showCart(final List<ShopCartBean> beans) {
        List<DelegateAdapter.Adapter> sections = new ArrayList<>();
        // Each shop gets a header section followed by a goods section. They replace the sections
        // shown before.
        for (final ShopCartBean cart : beans) {
            //店铺名
            sections.add(new ShopCartHeaderAdapter(context, new SingleLayoutHelper(), cart.getShopname()));
            //商品
            sections.add(new DelegateAdapter.Adapter() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    MViewHolder holder2 = (MViewHolder) holder;
                    bindHolder(holder2, position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return createHolder(parent, viewType);
                }

                @Override
                public LayoutHelper onCreateLayoutHelper() {
                    // One row per good, stacked vertically.
                    return new LinearLayoutHelper();
                }

                public MViewHolder createHolder(ViewGroup parent, int viewType) {
                    // viewType is ignored: every goods row uses item_new_shop_cart, inflated
                    // without a parent view.
                    return new MViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_shop_cart, null));
                }

                public void bindHolder(MViewHolder holder, int position) {
                    // Reads the shop's list through the captured final cart at bind time. position
                    // counts only this shop's goods.
                    holder.bindGoodItem(cart.getList().get(position));
                }

                @Override
                public int getItemCount() {
                    // A shop with an empty goods list shows only its header.
                    return cart.getList().size();
                }
            });
        }

        adapter.setAdapters(sections);
        adapter.notifyDataSetChanged();
    }

}
