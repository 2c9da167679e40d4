package unnamed;

import java.io.File;
import java.util.List;

/**
 * Gets the chosen files to upload, or compressAndUpload to compress the chosen paths first.
 */
public interface FileListCallback {
    void onFilesSelected( List<File> files);
    void compressAndUpload();
}
