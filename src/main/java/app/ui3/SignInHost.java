package app.ui3;

/**
 * The host of SignInBottomSheet: takes the sign-in choice ("Guest", "Google", "Facebook" or
 * "Twitter").
 */
public interface SignInHost {
    void loginWith(String choice);
}
