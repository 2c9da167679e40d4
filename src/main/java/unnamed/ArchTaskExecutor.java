package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import android.arch.core.executor.DefaultTaskExecutor;
import android.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * ArchTaskExecutor 提供有关io操作（读取/写入硬盘），
 * Main线程操作（UI主线程更新）等任务的执行，实际工作交给委托对象完成
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ArchTaskExecutor extends TaskExecutor {

    // 以懒汉方式实例化ArchTaskExecutor，使用双重校验锁
    private static volatile ArchTaskExecutor instance;

    // 主线程main执行器，把任务交给主线程执行
    @NonNull
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The instance is looked up on every call, so a delegate set later also applies here.
            // This forwards to postToMainThread.
            getInstance().postToMainThread(command);
        }
    };

    // 任务执行器，用于io读写
    @NonNull
    private static final Executor diskIOExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Resolved per call like the main-thread executor. This forwards to executeOnDiskIO on
            // the current delegate.
            getInstance().executeOnDiskIO(command);
        }
    };

    // 默认的任务执行器
    @NonNull
    private TaskExecutor defaultTaskExecutor;

    // 任务执行器委托对象，默认是 defaultTaskExecutor
    @NonNull
    private TaskExecutor delegate;

    private ArchTaskExecutor() {
        // The default delegate is kept so setDelegate(null) can restore it.
        defaultTaskExecutor = new DefaultTaskExecutor();
        delegate = defaultTaskExecutor;
    }

    @NonNull
    public static ArchTaskExecutor getInstance() {
        // Fast path without locking. The volatile field makes a fully built instance visible to
        // other threads.
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            // Checked again under the lock so threads racing past the first check create only one
            // instance.
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    /**
     * Sets a delegate to handle task execution requests.
     * <p>
     * Setting it to {@code null} reverts it to the default task executor.
     * @param taskExecutor The task executor for running tasks.
     */
    public void setDelegate(@Nullable TaskExecutor taskExecutor) {
        delegate = taskExecutor == null ? defaultTaskExecutor : taskExecutor;
    }


    @Override
    public void executeOnDiskIO(Runnable runnable) {
        // executeOnDiskIO, postToMainThread and isMainThread only forward to whichever delegate is
        // current at call time.
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    /**
     * Returns a {@link Executor} that runs on the main thread.
     *
     * @return Main thread executor.
     */
    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * Returns a {@link Executor} for disk IO tasks.
     *
     * @return IO executor.
     */
    @NonNull
    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
