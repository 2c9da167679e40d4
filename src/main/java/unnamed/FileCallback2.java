package unnamed;

import java.io.File;

/**
 * Receives a single file once it is ready.
 */
public interface FileCallback2 {
    void onFileReady(File file);
}
