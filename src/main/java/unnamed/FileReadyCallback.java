/*
 * Callback that is handed a single File once it is ready.
 */
package unnamed;

import java.io.File;

public interface FileReadyCallback {
    void onFileReady(File file);
}
