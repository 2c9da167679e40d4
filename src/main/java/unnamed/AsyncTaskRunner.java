/*
 * Runs background work through AsyncTask subclasses that all share one single-thread executor, so
 * submitted tasks run one after another, never in parallel. Callers subclass SimpleAsyncTask, put
 * the work in runInBackground and any main-thread follow-up in onPostExecuteHook, then pass the
 * task to execute. cancel asks a running task to stop with interruption. Null tasks are ignored by
 * both.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class AsyncTaskRunner {
    /**
     * Static, so every runner instance queues its tasks onto the same worker thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public void execute(SimpleAsyncTask task) {
        if (task == null) {
            return;
        }
        task.executeOnExecutor(EXECUTOR);
    }

    public void cancel(SimpleAsyncTask task) {
        if (task == null) {
            return;
        }
        task.cancel(true);
    }
    static abstract class SimpleAsyncTask extends AsyncTask<Void, Void, Void> {
        protected abstract void runInBackground();
        protected void onPostExecuteHook() {}

        @Override
        protected final Void doInBackground(Void... params) {
            runInBackground();
            return null;
        }

        @Override
        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            onPostExecuteHook();
        }

        @Override
        protected void onCancelled() {
            // custom implementations should override
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        protected final void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }
    }
}
