package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form's field with the view that shows it and the choices that the view offers.
 */
public final class FieldBinding {
    public final ActionSubItem field;
    public final View view;
    public final ArrayList<CatalogOption> options;

    public FieldBinding(ActionSubItem field, View view) {
        this.field = field;
        this.view = view;
        // Copies the field's options into a new list, so edits here leave field.options unchanged.
        this.options = new ArrayList<CatalogOption>(field.options);
    }
}
