package app.feed;

/**
 * Registered in a Spark page's context when the page is a full page; its presence is what marks
 * a SparkActivity as one.
 */
public interface PageService {
}
