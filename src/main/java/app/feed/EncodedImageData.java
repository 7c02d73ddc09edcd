package app.feed;

/**
 * The encoded bytes of an image as the network fetch delivers them: the result type of the
 * ImageRequest a FetchContext is made for. Nothing in the tree reads its content.
 */
public class EncodedImageData {
}
