package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ActionView;

public final class CharLimitWatcher implements TextWatcher
{
  private ActionView actionView;
  private EditItemView editView;
  
  public CharLimitWatcher(ActionView actionView, EditItemView editView)
  {
	  this.actionView = actionView;
	  this.editView = editView;
  }
  
  @Override
public final void afterTextChanged(Editable editable)
  {
    if (editView.input.getText().length() > 140)
    {
      // The excess is cut on the editable itself, so the cursor stays at the end; the counter
      // stays red.
      editable.delete(140, editable.length());
      editView.counter.setTextColor(Color.RED);
    }
  }
  
  @Override
public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
	// The counter shows the current length followed by a suffix string taken from resources.
	String txt = editView.input.getText().length() + actionView.getResources().getString(R.string.char_limit_suffix);
    editView.counter.setText(txt);
    // Over 140 characters the counter turns red, and
    // afterTextChanged cuts the text back to 140; otherwise it uses the resource color.
    if (editView.input.getText().length() > 140)
    {
      editView.counter.setTextColor(Color.RED);
    }
    else
    {
      editView.counter.setTextColor(actionView.getResources().getColor(R.color.char_limit_over));
    }
  }
}
