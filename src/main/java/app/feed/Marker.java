package app.feed;

public interface Marker {}
