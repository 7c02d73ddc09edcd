package app.feed;

/**
 * The parameters a hybrid web client is created with besides its scheme, host, path and query:
 * HybridWebClient hands them on to its SchemeWebClientBase base. No member of it is read in this tree.
 */
public class SparkParams {
}
