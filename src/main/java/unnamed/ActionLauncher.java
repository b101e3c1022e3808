package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.R;

import java.util.ArrayList;

/**
 * The dispatcher: opens the screen or runs the task that an action's type names.
 */
public final class ActionLauncher {
    public static final int MODULE_PAGE = 1;
    public static final int CART = 231;

    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.actionType) {
            case MODULE_PAGE:
            case 250:
            case 260:
                new LoadModulePageTask(context, item, "", 0, innerItem, null, null).execute();
                break;
            default:
                break;
        }
    }

    /**
     * Runs a server page action with the home screen's enabled flag as its Enabled parameter.
     */
    public static void runActionWithFlag(Context context, ActionItem item, String flag, InnerItem innerItem, String limit) {
        new LoadModulePageTask(context, item, "&Enabled=" + flag + (limit == null ? "" : limit), 0, innerItem, null, null).execute();
    }

    /**
     * Shows a failed answer: its actions to choose from when it has any, else its message.
     */
    public static void showError(final Activity activity, String message, StatusResult status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip);
        if (status != null && status.actions.size() > 0) {
            final ArrayList<ActionItem> actions = status.actions;
            CharSequence[] titles = new CharSequence[actions.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).title;
            builder.setItems(titles, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    launch(activity, actions.get(which), null);
                }
            });
            if (message != null && !message.equals("")) builder.setTitle(message);
        } else {
            builder.setMessage(message).setPositiveButton(R.string.title_action_ok, null);
        }
        builder.show();
    }
}
