package unnamed;

/**
 * Page hooks: layout id, setup, view init, data loading, and view bind and unbind.
 */
public interface PageView {

    /**
     * 获取资源布局
     * @return 布局资源id
     */
    int bindLayout();

    /**
     * 初始化
     */
    void init();

    /**
     * 初始化View
     */
    void initView();

    /**
     * 数据操作
     */
    void loadData();

    /**
     * bind
     */
    void bindButterKnife();

    /**
     * unbind
     */
    void unbindButterknife();
}
