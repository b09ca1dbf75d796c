// Stand-in for the file-selector module (not served): one chosen file, as handed back to the caller.
package choose.lm.com.fileselector.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {
    private final String file_path;

    public FileInfo(String filePath) {
        file_path = filePath;
    }

    public String getFile_path() {
        return file_path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_path);
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source.readString());
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
