package app.feed;

/** A remote Gecko resource setting as reported in the exposure data: its (string) value. */
public final class ExposureValue {
    public final String value;

    public ExposureValue(Object value) {
        this.value = value == null ? null : value.toString();
    }
}
