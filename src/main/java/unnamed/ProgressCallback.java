package unnamed;

/**
 * Reports progress for an item as a current value out of a total.
 */
public interface ProgressCallback <T>{
    /**
     * 进度
     * @param item /
     * @param current 当前值
     * @param total 最大值
     */
    void onProgress(T item, int current, int total);
}
