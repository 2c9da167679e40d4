package krt.wid.base;

import android.app.Application;

/**
 * Application base of the maker's library: onCreate hands over to the app's init hook b().
 */
public abstract class MApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        b();
    }

    /**
     * The app's own start-up work.
     */
    public abstract void b();
}
