package app.ui3;

/**
 * The host of ErrorSignInBottomSheet: its try-again hands the sign-in choice back.
 */
public interface BottomSheetHost {
    void loginWith(String choice);
}
