package common;

/** Where the hybrid security checks report what they find; the checks report only while one is set. */
public interface ReportHelper {
}
