package common;

/**
 * One variant of a client-side experiment: its version id, the share of users it gets (0 to 1)
 * and the value (a Boolean or an Integer) those users see.
 */
public final class ExperimentVariant {
    public final String vid;
    public final double weight;
    public final Object value;

    public ExperimentVariant(String vid, double weight, Object value) {
        this.vid = vid;
        this.weight = weight;
        this.value = value;
    }
}
