package app.feed;

/** Common base of the Gson-mapped upload configs (image, video, settings); it adds no fields. */
public class UploadConfigBase {
}
