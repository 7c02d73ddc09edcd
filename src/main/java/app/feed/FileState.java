package app.feed;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * The file of a sliced upload and its parts: the open file and its size, the parts made so far
 * (uploadedBytes is how far they reach into the file), the parts still to retry once all exist,
 * and the part size, which follows the measured speed: the faster the last part went up, the
 * larger the next one (sliceSizeDefault below the slowest level).
 */
public final class FileState {
    public final String filePath;
    public RandomAccessFile file;
    public long fileSize;
    public UploadError error;

    public final List<FileSlice> slices = new ArrayList<>();
    public final List<FileSlice> pendingSlices = new ArrayList<>();
    public int nextPendingIndex;
    public int sliceCounter;
    public long uploadedBytes;
    public boolean allSlicesCreated;

    public final int sliceSizeDefault;
    public int sliceSize;
    /** Speeds in bytes per second, fastest first, and the part size each one earns. */
    public int speedLevel1 = 2 * 1024 * 1024;
    public int speedLevel2 = 1024 * 1024;
    public int speedLevel3 = 512 * 1024;
    public int speedLevel4 = 256 * 1024;
    public int sliceSizeLevel1 = 4 * 1024 * 1024;
    public int sliceSizeLevel2 = 2 * 1024 * 1024;
    public int sliceSizeLevel3 = 1024 * 1024;
    public int sliceSizeLevel4 = 512 * 1024;

    public FileState(UploadConfig config) {
        this.filePath = config.filePath;
        this.sliceSizeDefault = config.sliceSize;
        this.sliceSize = config.sliceSize;
    }

    /** 2 once every part of the file exists and has been uploaded, else 1. */
    public int checkStatus() {
        if (!allSlicesCreated) {
            return 1;
        }
        for (FileSlice slice : slices) {
            if (slice.status != 3) {
                return 1;
            }
        }
        return 2;
    }
}
