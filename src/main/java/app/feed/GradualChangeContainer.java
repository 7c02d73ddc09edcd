package app.feed;

/** A layout whose top space and title bar change gradually while its content is dragged. */
public interface GradualChangeContainer {
}
