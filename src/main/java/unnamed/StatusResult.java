/*
 * Reads the success flag, message, follow-up actions, no-retry flag and last-page flag from a
 * DocElement. ReviewLoadTask, for one, shows a page only when success is true.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of every server answer.
 */
public final class StatusResult implements Serializable {
    public boolean success;
    public String message;
    public ArrayList<ActionItem> actions;
    public boolean noRetry;
    public boolean isLastPage;

    public StatusResult(DocElement e) {
        success = e.flag("Success");
        message = e.text("Message");
        actions = e.actions("Actions");
        noRetry = e.flag("NoRetry");
        isLastPage = e.flag("IsLastPage");
    }
}
