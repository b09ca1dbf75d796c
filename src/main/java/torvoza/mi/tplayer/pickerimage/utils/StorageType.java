package torvoza.mi.tplayer.pickerimage.utils;

/**
 * Kinds of files the app writes, each in its own folder.
 */
public enum StorageType {
    TYPE_TEMP("temp/");

    private final String storageDirectoryPath;

    StorageType(String path) {
        this.storageDirectoryPath = path;
    }

    public String getStoragePath() {
        return storageDirectoryPath;
    }
}
