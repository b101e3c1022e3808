package unnamed;

/**
 * The answer to a login by name and password: its status, and the login token to keep.
 */
public final class LoginResponse {
    public StatusResult body;
    public String loginString;

    public LoginResponse(DocElement e) {
        // The status comes from the nested StatusInfo object, the token from LoginString.
        body = new StatusResult(e.getJsonObject("StatusInfo"));
        loginString = e.text("LoginString");
    }
}
