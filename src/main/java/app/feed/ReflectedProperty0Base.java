package app.feed;

/** Reflected form of a property taking no arguments; hands out its getter. */
public interface ReflectedProperty0Base extends Getter0 {
    @Override
    Getter0Result result();
}
