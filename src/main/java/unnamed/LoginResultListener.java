package unnamed;

/**
 * Told by BaseActivity whether the login screen it opened (request 1201) ended signed in.
 */
public interface LoginResultListener {

    void switchLoginMode(boolean loggedIn);
}
