package app.feed;

/** A value handed to a shader uniform, and its GL type. */
public final class Uniform {
    public final Object value;
    public final UniformType type;

    public Uniform(Object value, UniformType type) {
        this.value = value;
        this.type = type;
    }
}
