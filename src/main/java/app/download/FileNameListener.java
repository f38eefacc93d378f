package app.download;

/**
 * Told the new name of a file that the rename dialog has renamed on disk.
 */
public interface FileNameListener {
    void onFileRenamed(String newName);
}
