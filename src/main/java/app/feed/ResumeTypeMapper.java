package app.feed;

/**
 * Maps a disk-resume publish type to the publish step its recover info records. Recover info
 * uses step 0 for a publish that starts from scratch and step 2 once synthesis is done
 * (PreSyntheticPublisher, PhotoModePublisher). Type 3 resumes from the synthesized file
 * (PublishRetryCallback picks it when the compiled file exists), so it is at step 2; type 5 has
 * the upload result already, one step further.
 */
public final class ResumeTypeMapper {
    private ResumeTypeMapper() {
    }

    public static int toResumeType(int publishType) {
        switch (publishType) {
            case 3:
                return 2;
            case 5:
                return 3;
            default:
                return 0;
        }
    }
}
