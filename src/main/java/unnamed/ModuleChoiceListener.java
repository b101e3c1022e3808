package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleChoiceListener implements DialogInterface.OnClickListener {
    private ModulePageView modulePage;

    private StatusResult loadResult;

    private Context context;

    private CharSequence[] choices;

    public ModuleChoiceListener(ModulePageView modulePage, StatusResult loadResult, Context context, CharSequence[] choices) {
        this.modulePage = modulePage;
        this.loadResult = loadResult;
        this.context = context;
        this.choices = choices;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // An index below actions.size() launches that action item. The index just past it is Retry,
        // which reruns the load unless the status hides Retry. Any higher index has no effect.
        if(which < this.loadResult.actions.size()) {
            ActionLauncher.launch(this.context, this.loadResult.actions.get(which), null);
        } else if(which == this.loadResult.actions.size() && !this.loadResult.noRetry) {
            (new Thread(ModulePageView.getLoadTask(this.modulePage))).start();
        }

    }
}
