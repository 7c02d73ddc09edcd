package feed;

/** Marks a request body that is streamed once and so cannot be sent again for a follow-up. */
public interface StreamingRequestBody {
}
