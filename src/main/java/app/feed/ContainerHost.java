package app.feed;

/** What loads a hybrid container's templates, named by the business id (bid) it serves. */
public interface ContainerHost {
    void setBid(String bid);

    String getBid();

    void release();
}
