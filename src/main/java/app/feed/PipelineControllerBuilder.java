package app.feed;

/** The image controller builder of the pipeline; it tells its listener where each image came from. */
public class PipelineControllerBuilder extends ControllerBuilder {
    public ImageOriginListener imageOriginListener;
}
