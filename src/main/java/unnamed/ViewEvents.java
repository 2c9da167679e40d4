/*
 * Lifecycle calls a view-backed component gets: its layout id, attach and detach, start, stop and
 * release.
 */
package unnamed;

import android.view.View;

public interface ViewEvents
{
    int getLayoutId();
    void onViewAttached(View v);
    void onViewDetached(View v);

    void onStart();
    void onStop();
    void onRelease();
}
