package app.feed;

/**
 * Plain stand-in for the image pipeline's producer listener type: a fetch context is made with one
 * and passes it to its base context; no member of it is called here.
 */
public interface ProducerListener {
}
