package unnamed;

/**
 * The answer to a login by phone: the user's token on success.
 */
public final class LoginResult extends PageResult {
    public String userInfo;

    public LoginResult(DocElement e) {
        super(e);
        // The token is read from UserInfo as plain text.
        userInfo = e.text("UserInfo");
    }
}
