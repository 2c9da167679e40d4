package unnamed;

import android.view.View;

/**
 * View生命周期接口 - 定义视图从初始化到释放的生命周期回调
 * @param <T> 数据类型
 */
public interface ViewLifecycle<T> {
    
    /**
     * 获取布局资源ID
     * @return 布局资源ID
     */
    int getLayoutId();
    
    /**
     * 视图绑定时调用
     * @param root 视图根节点
     */
    void attach(View root);
    
    /**
     * 初始化视图组件
     */
    void init();
    
    /**
     * 释放视图资源
     */
    void release();
}
