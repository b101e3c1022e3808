/*
 * Builds an evaluation form inside a RelativeLayout: an add-picture image, a four-column picture
 * grid that starts hidden, a text box with a character count, and a submit button. show must run
 * before anything else, because it stores the activity and action, creates every child view, and
 * installs picture-result and load callbacks on the activity. loadData fetches the form's info on
 * a worker thread and posts the outcome through uiHandler, storing the covers and setting the
 * header. The static accessors hand the widgets and the shared lists (selectedPics, uploadedPics,
 * coverList) to the listener classes constructed with this view.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AlbumPhoto;
import unnamed.ApiClient;
import unnamed.CharCountWatcher;
import unnamed.CoverInfo;
import unnamed.DialogDismissListener;
import unnamed.EvaluationInfo;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicGridAdapter;
import unnamed.PicGroup;
import unnamed.PicPickClickListener;
import unnamed.PicSelectResultListener;
import unnamed.SubmitClickListener;

/**
 * Evaluating an order or goods: up to 140 characters, photos picked from one's albums or the
 * camera and uploaded, and Submit.
 */
public class WeShopEvaluationView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem action;
    /**
     * A Handler built with no Looper argument binds to the looper of the thread constructing the
     * view, so anything posted to it runs there; loadData relies on this to touch widgets and show
     * dialogs.
     */
    private final Handler uiHandler = new Handler();
    private ImageView addPicView;
    private GridView picGrid;
    private LinearLayout inputLayout;
    private EditText editText;
    private TextView countTextView;
    private PicGridAdapter picAdapter;
    /**
     * Not final because setSelectedPics can replace the whole list; code holding the old reference
     * keeps seeing the old list.
     */
    private ArrayList<AlbumPhoto> selectedPics = new ArrayList<AlbumPhoto>();
    /**
     * A non-empty list here is enough on its own for canSubmit to return true, even with no text
     * typed.
     */
    private final ArrayList<PicGroup> uploadedPics = new ArrayList<PicGroup>();
    /**
     * Replaced by info.covers only when loadData gets a successful status; otherwise it stays the
     * empty list.
     */
    private ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();

    public WeShopEvaluationView(Context context) {
        super(context);
    }

    /**
     * Order matters: ids are set before the layout rules that refer to them, and the activity
     * callbacks are installed last, replacing whatever the activity held before.
     */
    public void show(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // Seeds the list with one placeholder photo (id -1, empty path) ahead of any real pick.
        selectedPics.add(new AlbumPhoto(-1, ""));
        addPicView = new ImageView(activity);
        // The id lets the input layout's BELOW rule refer to this image; without it the rule would
        // have no anchor.
        addPicView.setId(R.id.weevel_add);
        addPicView.setImageResource(R.drawable.add_picture);
        addPicView.setOnClickListener(new PicPickClickListener(this));
        addView(addPicView);
        picGrid = new GridView(activity);
        picGrid.setId(R.id.weevel_grid);
        picGrid.setNumColumns(4);
        // The grid takes no space until something makes it visible; it has no layout rule, so it
        // sits at the layout's top.
        picGrid.setVisibility(GONE);
        addView(picGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new LinearLayout(activity);
        inputLayout.setId(R.id.weevel_input);
        inputLayout.setOrientation(LinearLayout.VERTICAL);
        editText = new EditText(activity);
        editText.addTextChangedListener(new CharCountWatcher(this));
        inputLayout.addView(editText);
        countTextView = new TextView(activity);
        // String.replace swaps every "#" in the char_count text for 140, so the count starts at
        // the full limit before any typing.
        countTextView.setText(activity.getString(R.string.char_count).replace("#", "140"));
        inputLayout.addView(countTextView);
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Puts the text area under the add-picture image by its id set above.
        inputParams.addRule(BELOW, R.id.weevel_add);
        addView(inputLayout, inputParams);
        Button submit = new Button(activity);
        submit.setText(R.string.evaluation_submit);
        submit.setOnClickListener(new SubmitClickListener(this, action));
        LayoutParams submitParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchors the submit button under the input area, using the id given to inputLayout.
        submitParams.addRule(BELOW, R.id.weevel_input);
        addView(submit, submitParams);
        // From here on the activity's picture results and load events go to this view's listeners.
        activity.resultCallback = new PicSelectResultListener(this);
        activity.loadCallback = new EvaluationRefreshCallback(this);
    }

    /** Loads what the form offers: its title and one's photo albums. */
    public static void loadData(final WeShopEvaluationView view, final String params) {
        // The request runs off the main thread; every widget change is posted back through
        // uiHandler.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final EvaluationInfo info = ApiClient.getEvaluationInfo(view.activity, params);
                    // The success check and all UI work happen inside this posted runnable, on the
                    // handler's thread.
                    view.uiHandler.post(new Runnable() {
                        public void run() {
                            // A failed status shows the server message and returns, leaving
                            // coverList and the header unchanged.
                            if (!info.status.success) {
                                showMessageDialog(view, view.activity, info.status.message);
                                return;
                            }
                            view.coverList = info.covers;
                            view.activity.setHeader(info.title, info.status.actions);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from the request is shown by its message in the same alert
                    // dialog, also on the handler's thread.
                    view.uiHandler.post(new Runnable() {
                        public void run() {
                            showMessageDialog(view, view.activity, e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /** Something to send: text, or uploaded photos. */
    public static boolean canSubmit(WeShopEvaluationView view) {
        // Text is trimmed first, so whitespace alone does not count: "  " with no uploaded
        // pictures returns false, while "ok" or one uploaded group returns true.
        return view.editText.getText().toString().trim().length() > 0 || view.uploadedPics.size() > 0;
    }

    public static void showMessageDialog(WeShopEvaluationView view, BaseActivity activity, String message) {
        // A single OK button whose listener is DialogDismissListener; the dialog is built on the
        // given activity.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message).setPositiveButton(R.string.title_action_ok, new DialogDismissListener()).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView view) { return view.activity; }
    public static Handler getUiHandler(WeShopEvaluationView view) { return view.uiHandler; }
    public static String getOrderParams(WeShopEvaluationView view) { return view.action.actionParam; }
    public static ImageView getAddPicView(WeShopEvaluationView view) { return view.addPicView; }
    public static GridView getPicGrid(WeShopEvaluationView view) { return view.picGrid; }
    public static LinearLayout getInputLayout(WeShopEvaluationView view) { return view.inputLayout; }
    public static EditText getEditText(WeShopEvaluationView view) { return view.editText; }
    public static TextView getCountTextView(WeShopEvaluationView view) { return view.countTextView; }
    /**
     * Looked up from the activity on each call, so show must have set the activity first.
     */
    public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) { return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
    public static PicGridAdapter getPicAdapter(WeShopEvaluationView view) { return view.picAdapter; }
    public static void setPicAdapter(WeShopEvaluationView view, PicGridAdapter adapter) { view.picAdapter = adapter; }
    public static ArrayList<AlbumPhoto> getSelectedPics(WeShopEvaluationView view) { return view.selectedPics; }
    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<AlbumPhoto> pics) { view.selectedPics = pics; }
    public static ArrayList<PicGroup> getUploadedPics(WeShopEvaluationView view) { return view.uploadedPics; }
    public static ArrayList<CoverInfo> getCoverList(WeShopEvaluationView view) { return view.coverList; }
}
