package unnamed;

/**
 * The answer to a change of password or user name.
 */
public final class PswEditResponse {
    public StatusResult body;

    public PswEditResponse(DocElement e) {
        // Only StatusInfo is read. Unlike PageResult, there is no title.
        body = new StatusResult(e.getJsonObject("StatusInfo"));
    }
}
