/*
 * Builds a form inside a scroll view from the ApiResult given to bind. bind stores the activity,
 * item and result, creates the container and dialog, and registers this view's result, state and
 * load handlers on the activity. It then posts ActionLayoutRunnable. addField adds each field's
 * views and bindings in field order, completeFields links dependent choice lists, and buildForm
 * makes the card version. performAction snapshots the values and runs send on a worker thread.
 * send uploads any photo or file, submits, and shows the collected answer actions in a dialog on
 * the UI thread.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionCardView;
import unnamed.ActionCompleteListener;
import unnamed.ActionItem;
import unnamed.ActionLayoutRunnable;
import unnamed.ActionLauncher;
import unnamed.ActionOptionClickListener;
import unnamed.ActionSendClickListener;
import unnamed.ActionSubItem;
import unnamed.ActivityResultHandler;
import unnamed.AlbumPhoto;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.CameraClickListener;
import unnamed.CatalogOption;
import unnamed.CharLimitWatcher;
import unnamed.CheckBoxItemView;
import unnamed.CheckedChangeListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.EditItemView;
import unnamed.EmptyEditorActionListener;
import unnamed.FieldBinding;
import unnamed.ImageViewClickListener;
import unnamed.SubItemImageClickListener;
import unnamed.KeyValuePair;
import unnamed.LoadingDialog;
import unnamed.PickFileClickListener;
import unnamed.SpinnerItemSelectedListener;
import unnamed.StateSaveHandler;
import unnamed.StatusResult;

/**
 * A form from the server: its fields (text with its count, multi-choice, choice lists whose next
 * level comes from the server, a camera photo, a file, a picture to look at) and its buttons,
 * which send the values and show the answer's actions, a page at a time.
 */
public class ActionView extends ScrollView {
    /**
     * send posts its UI work through this handler, so the view must be created on the UI thread,
     * whose looper the handler takes.
     */
    public final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem actionItem;
    private ApiResult form;
    private LinearLayout container;
    /**
     * Types 0 to 5 each add one binding, in addField call order; type 6 and any other type add
     * none. values() builds one pair per binding, so index i of sentValues matches binding i.
     */
    private final ArrayList<FieldBinding> fieldBindings = new ArrayList<FieldBinding>();
    private final ArrayList<KeyValuePair> checkedValues = new ArrayList<KeyValuePair>();
    private ActionCardView photoHolder;
    private Uri photoUri;
    private Uri fileUri;
    private View filePickView;
    private LinearLayout fileInfoView;
    private TextView fileNameView;
    private Boolean loaded = Boolean.FALSE;
    /**
     * Both start FALSE and change only through the static setters.
     */
    private Boolean resultPending = Boolean.FALSE;
    private int requestCode;
    private int resultCode;
    private Intent resultData;
    private LoadingDialog progressDialog;
    /**
     * pressed, sentValues, resultPage and answer describe the current submission. performAction
     * sets them on the UI thread, and send reads them on the worker thread.
     */
    private ActionItem pressed;
    private ArrayList<KeyValuePair> sentValues;
    /**
     * The last page shown with success; it stays 0 after performAction until the first page loads.
     */
    private int resultPage;
    private StatusResult answer;
    /**
     * Serves both the first request and each load more: it always asks for the page after
     * resultPage.
     */
    private final Runnable loadMoreRunnable = new Runnable() {
        public void run() {
            send(resultPage + 1);
        }
    };

    public ActionView(Context context) {
        super(context);
    }

    /**
     * Call once per view: each call adds another child, and ScrollView throws on a second one.
     */
    public void bind(BaseActivity activity, ActionItem actionItem, ApiResult result, int shareType) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.form = result;
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so this is 12 px whatever the density.
        container.setPadding(12, 12, 12, 12);
        addView(container);
        progressDialog = LoadingDialog.create(activity);
        // Each bind overwrites these three activity fields, so the most recently bound view is the
        // one that gets the callbacks.
        activity.resultCallback = new ActivityResultHandler(this);
        activity.saveStateCallback = new StateSaveHandler(this);
        activity.loadCallback = new ActionCompleteListener(this, result);
        // Posted, so the layout runs on a later turn of the handler, after bind has returned.
        handler.post(new ActionLayoutRunnable(this));
    }

    private TextView label(LinearLayout parent, String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        parent.addView(label);
        return label;
    }

    /** Adds a field's views by its kind, with what a saved state kept of it. */
    public static void addField(ActionView view, LinearLayout container, ActionSubItem field, int index) {
        BaseActivity activity = view.activity;
        // When present, saved values are looked up by field name: text fields as strings, choice
        // lists as positions.
        Bundle saved = activity.savedState;
        // Any type but 0 gets a label if it has a title; type 0 never does.
        if (field.type != 0 && !field.title.equals("")) view.label(container, field.title);
        if (field.type == 0) {
            // A null view makes values() send this field's own value unchanged.
            view.fieldBindings.add(new FieldBinding(field, null));
        } else if (field.type == 1) {
            EditItemView edit = new EditItemView(view, activity);
            edit.icon.setVisibility(GONE);
            edit.button.setVisibility(GONE);
            edit.input.setHint(field.hint);
            edit.input.addTextChangedListener(new CharLimitWatcher(view, edit));
            edit.input.setOnEditorActionListener(new EmptyEditorActionListener());
            // A saved entry wins over the server's value, even an empty one, because containsKey
            // is checked rather than the content.
            edit.input.setText(saved != null && saved.containsKey(field.name) ? saved.getString(field.name) : field.value);
            container.addView(edit);
            view.fieldBindings.add(new FieldBinding(field, edit.input));
        } else if (field.type == 2) {
            LinearLayout boxes = new LinearLayout(activity);
            boxes.setOrientation(LinearLayout.VERTICAL);
            for (CatalogOption option : field.options) {
                CheckBoxItemView box = new CheckBoxItemView(view, activity);
                box.checkBox.setText(option.text);
                box.checkBox.setTag(option);
                box.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, field));
                boxes.addView(box);
            }
            container.addView(boxes);
            // The binding's view is the box container, so values() takes this field's value from
            // checkedValues through its type.
            view.fieldBindings.add(new FieldBinding(field, boxes));
        } else if (field.type == 3) {
            Spinner spinner = new Spinner(activity);
            // The list is filled from binding.options rather than field.options, the same list
            // values() indexes.
            FieldBinding binding = new FieldBinding(field, spinner);
            ArrayList<String> texts = new ArrayList<String>();
            for (CatalogOption option : binding.options) texts.add(option.text);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner, texts);
            adapter.setDropDownViewResource(R.layout.spinner);
            spinner.setAdapter(adapter);
            // A saved position is restored only when catalogId is empty; lists whose choices come
            // from the server keep their default selection.
            if (saved != null && saved.containsKey(field.name) && field.catalogId.equals("")) spinner.setSelection(saved.getInt(field.name));
            container.addView(spinner);
            view.fieldBindings.add(binding);
        } else if (field.type == 4) {
            view.photoHolder = new ActionCardView(view, activity);
            view.photoHolder.leftPanel.setOnClickListener(new CameraClickListener(view));
            view.photoHolder.actionButton.setText(R.string.form_remove);
            // The remove button stays hidden until handleActivityResult shows a photo.
            view.photoHolder.actionButton.setVisibility(GONE);
            view.photoHolder.actionButton.setOnClickListener(new ClearPhotoClickListener(view));
            container.addView(view.photoHolder);
            view.fieldBindings.add(new FieldBinding(field, view.photoHolder));
        } else if (field.type == 5) {
            Button pick = new Button(activity);
            pick.setText(R.string.form_pick_file);
            pick.setOnClickListener(new PickFileClickListener(view));
            container.addView(pick);
            // The pick button and the name row take turns: the button shows until a file is
            // chosen, then handleActivityResult shows the row instead.
            view.filePickView = pick;
            view.fileInfoView = new LinearLayout(activity);
            view.fileInfoView.setVisibility(GONE);
            view.fileNameView = view.label(view.fileInfoView, "");
            Button clear = new Button(activity);
            clear.setText(R.string.form_remove);
            clear.setOnClickListener(new ClearImageClickListener(view));
            view.fileInfoView.addView(clear);
            container.addView(view.fileInfoView);
            view.fieldBindings.add(new FieldBinding(field, view.fileInfoView));
        } else if (field.type == 6) {
            ImageView picture = new ImageView(activity);
            // A square a third of the screen wide, e.g. 240 px on a 720 px screen.
            activity.imageLoader.loadImage(activity, field.value, picture, activity.defaultImage, activity.screenWidth / 3, activity.screenWidth / 3, null, 0);
            // No binding is added, so this picture sends no value.
            picture.setOnClickListener(new ImageViewClickListener(view, field));
            container.addView(picture, new LinearLayout.LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
        }
    }

    /** Each choice list whose next one takes its choices from the server loads them when a choice is picked. */
    public static void completeFields(ActionView view) {
        // Each list is paired with the next binding, so the loop stops one short of the end.
        // Bindings [list A, list B with catalogId, text] link only A to B.
        for (int i = 0; i + 1 < view.fieldBindings.size(); i++) {
            FieldBinding binding = view.fieldBindings.get(i), next = view.fieldBindings.get(i + 1);
            // Only neighbours count, so any field between two lists breaks the link.
            if (binding.view instanceof Spinner && next.view instanceof Spinner && !next.field.catalogId.equals(""))
                ((Spinner) binding.view).setOnItemSelectedListener(new SpinnerItemSelectedListener(view, next, binding));
        }
    }

    /** A card form: its picture, which opens larger, and its one button. */
    public static void buildForm(ActionView view, LinearLayout container, ApiResult form) {
        ActionCardView card = new ActionCardView(view, view.activity);
        // The form needs at least one field and one action. Field 0's value is the picture URL,
        // and action 0's title labels the button.
        ActionSubItem picture = form.fields.get(0);
        view.activity.imageLoader.loadImage(view.activity, picture.value, card.image, view.activity.defaultImage, 0, 0, null, 0);
        card.image.setOnClickListener(new SubItemImageClickListener(view, picture));
        card.actionButton.setText(form.actions.get(0).title);
        card.actionButton.setOnClickListener(new ActionSendClickListener(view, form));
        container.addView(card);
    }

    /** A button pressed: its values go to the server, and the answer's first actions show. */
    public static void performAction(ActionView view, Context context, ActionItem action, ArrayList items) {
        view.pressed = action;
        // Read on the UI thread before the worker starts, so the request uses this snapshot rather
        // than the live views.
        view.sentValues = view.values();
        // Clearing answer and resetting resultPage to 0 starts a new result list, so actions from
        // an earlier press are not carried over.
        view.answer = null;
        view.resultPage = 0;
        view.progressDialog.show();
        // The runnable asks for resultPage + 1, which is page 1 here.
        new Thread(view.loadMoreRunnable).start();
    }

    /**
     * Gives one pair per binding, in binding order, named by field name. The value source depends
     * on the view or type. A text input gives its current text and a list gives its selected
     * option's value. A multi-choice field gives its checked value, a photo or file gives the URI
     * path, and anything else gives the field's own value.
     */
    private ArrayList<KeyValuePair> values() {
        ArrayList<KeyValuePair> values = new ArrayList<KeyValuePair>();
        for (FieldBinding binding : fieldBindings) {
            ActionSubItem field = binding.field;
            String value = field.value;
            if (binding.view instanceof EditText) value = ((EditText) binding.view).getText().toString();
            else if (binding.view instanceof Spinner) {
                // -1 when nothing is selected, which the range check turns into "".
                int position = ((Spinner) binding.view).getSelectedItemPosition();
                value = position < 0 || position >= binding.options.size() ? "" : binding.options.get(position).value;
            } else if (field.type == 2) {
                // Stays "" when nothing of this field was checked.
                value = "";
                // The loop does not stop at a match, so the last entry wins: (tags, a) then (tags,
                // b) give "b".
                for (KeyValuePair checked : checkedValues) if (checked.key.equals(field.name)) value = checked.value;
            } else if (field.type == 4) value = photoUri == null ? "" : photoUri.getPath();
            else if (field.type == 5) value = fileUri == null ? "" : fileUri.getPath();
            values.add(new KeyValuePair(this, field.name, value));
        }
        return values;
    }

    /** Asks for a page of the answer's actions and shows them with those before. */
    private void send(final int page) {
        // Runs on the worker thread; all UI work goes through handler.post below.
        StatusResult result;
        try {
            // The photo and the file go first through the upload, and the form sends their ids.
            for (int i = 0; page == 1 && i < sentValues.size(); i++) {
                // Uploads run only for page 1. A load more reuses the ids already written into
                // sentValues and does not upload again.
                int type = fieldBindings.get(i).field.type;
                // An empty path means nothing was chosen, so no upload is made.
                if ((type == 4 || type == 5) && !sentValues.get(i).value.equals(""))
                    sentValues.get(i).value = ApiClient.uploadPicture(activity, new AlbumPhoto(0, sentValues.get(i).value)).pics.get(0).picId;
            }
            result = ApiClient.submitForm(activity, actionItem, pressed, sentValues, page);
        } catch (Exception e) {
            // Any exception, a failed upload included, leads to the load error dialog.
            result = null;
        }
        // Copied to a final local so the posted Runnable can read it.
        final StatusResult loaded = result;
        handler.post(new Runnable() {
            public void run() {
                progressDialog.dismiss();
                // On failure, resultPage and answer keep their earlier values, so the next load
                // more asks for the same page again.
                if (loaded == null || !loaded.success) {
                    ActionLauncher.showError(activity, loaded == null ? activity.getString(R.string.load_error) : loaded.message, null);
                    return;
                }
                resultPage = page;
                // Earlier actions go in front. If page 1 gave [A, B] and page 2 gives [C], the
                // dialog lists A, B, C, and answer then holds all three.
                if (answer != null) loaded.actions.addAll(0, answer.actions);
                answer = loaded;
                ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
                for (ActionItem action : loaded.actions) rows.add(action.title);
                // Rows are the actions, then load more unless this is the last page, then close.
                // Two actions on a page that is not the last make four rows.
                if (!loaded.isLastPage) rows.add(activity.getString(R.string.form_load_more));
                rows.add(activity.getString(R.string.title_action_close));
                CharSequence[] options = rows.toArray(new CharSequence[0]);
                new AlertDialog.Builder(activity).setTitle(loaded.message).setItems(options, new ActionOptionClickListener(ActionView.this, loaded, options)).show();
            }
        });
    }

    /** A photo taken (request 1) or a file picked (request 3) shows in its field. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo is always read from this one path, so the camera request must save it there.
        // Both branches run whatever resultCode is.
        if (requestCode == 1 && photoHolder != null) {
            File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
            photoUri = Uri.fromFile(photo);
            photoHolder.image.setImageBitmap(BitmapFactory.decodeFile(photo.getAbsolutePath()));
            photoHolder.actionButton.setVisibility(VISIBLE);
        } else if (requestCode == 3 && fileInfoView != null && data != null) {
            fileUri = data.getData();
            fileNameView.setText(fileUri.getLastPathSegment());
            filePickView.setVisibility(GONE);
            fileInfoView.setVisibility(VISIBLE);
        }
    }

    /**
     * Static accessors through which the listener and handler classes given this view read and
     * change its private state.
     */
    public static BaseActivity getActivity(ActionView view) { return view.activity; }
    public static ActionItem getActionItem(ActionView view) { return view.actionItem; }
    public static ApiResult getForm(ActionView view) { return view.form; }
    public static LinearLayout getContainer(ActionView view) { return view.container; }
    public static ArrayList<FieldBinding> getFieldBindings(ActionView view) { return view.fieldBindings; }
    public static ArrayList<KeyValuePair> getCheckedValues(ActionView view) { return view.checkedValues; }
    public static ActionCardView getPhotoHolder(ActionView view) { return view.photoHolder; }
    /**
     * Setting null makes values() send "" for that field, so send makes no upload for it.
     */
    public static void setPhotoUri(ActionView view, Uri uri) { view.photoUri = uri; }
    public static void setFileUri(ActionView view, Uri uri) { view.fileUri = uri; }
    public static View getFilePickView(ActionView view) { return view.filePickView; }
    public static View getFileInfoView(ActionView view) { return view.fileInfoView; }
    public static LoadingDialog getProgressDialog(ActionView view) { return view.progressDialog; }
    public static Runnable getLoadMoreRunnable(ActionView view) { return view.loadMoreRunnable; }
    public static Boolean isLoaded(ActionView view) { return view.loaded; }
    public static void setLoaded(ActionView view, Boolean loaded) { view.loaded = loaded; }
    public static Boolean isResultPending(ActionView view) { return view.resultPending; }
    public static void setResultPending(ActionView view, Boolean pending) { view.resultPending = pending; }
    public static int getRequestCode(ActionView view) { return view.requestCode; }
    public static void setRequestCode(ActionView view, int requestCode) { view.requestCode = requestCode; }
    public static int getResultCode(ActionView view) { return view.resultCode; }
    public static void setResultCode(ActionView view, int resultCode) { view.resultCode = resultCode; }
    public static Intent getResultData(ActionView view) { return view.resultData; }
    public static void setResultData(ActionView view, Intent data) { view.resultData = data; }
}
