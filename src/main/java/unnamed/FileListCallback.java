package unnamed;

import java.io.File;
import java.util.List;

/**
 * Gets the chosen files, or onCancel2 when the choice is cancelled.
 */
public interface FileListCallback {
    void onFilesSelected( List<File> files);
    void onCancel2();
}
