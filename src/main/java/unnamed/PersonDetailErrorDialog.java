/*
 * Once posted to a handler, shows an error dialog for a person detail load that threw, with the
 * exception message as its text. Retry goes to PersonDetailRetryListener and Close to
 * PersonDetailExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoadTask loadTask;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadTask loadTask, Exception error) {
        this.loadTask = loadTask;
        this.error = error;
    }

    public final void run() {
       try{ (new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loadTask.detailPage))).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.close, new PersonDetailExitListener(this)).show();
        }catch (Exception e){
           // Any exception while building or showing the dialog is printed and dropped, so this
           // posted runnable never throws into the handler's looper.
           e.printStackTrace();
       }
    }
}
