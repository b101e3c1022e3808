package unnamed;

/**
 * A newer version of the app: its number, what it brings and where to download it.
 */
public final class UpdateResponse extends PageResult {
    public String version;
    public String updateInfo;
    public String downloadUrl;

    /**
     * All three fields are kept as the server's text, and the version is not parsed.
     */
    public UpdateResponse(DocElement e) {
        super(e);
        version = e.text("Version");
        updateInfo = e.text("UpdateInfo");
        downloadUrl = e.text("DownloadUrl");
    }
}
