package common;

/**
 * The part of a sign-in provider the registry needs: it is set up once, when it is registered.
 */
public interface BaseAuthProvider {
    void initialize();
}
