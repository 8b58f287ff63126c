// Stand-in shared by Label, TextBox and Button: a component shown as a text view in its container.
package com.google.appinventor.components.runtime;

import android.widget.GridLayout;
import android.widget.TextView;

public abstract class AndroidViewComponent implements Component {
  protected final TextView view;

  private int column = GridLayout.UNDEFINED;

  private int row = GridLayout.UNDEFINED;

  protected AndroidViewComponent(ComponentContainer container, TextView view) {
    this.view = view;
    container.$add(view);
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }

  /** Column and Row place the view in a TableArrangement. */
  public void Column(int column) {
    this.column = column;
    place();
  }

  public void Row(int row) {
    this.row = row;
    place();
  }

  private void place() {
    if (view.getLayoutParams() instanceof GridLayout.LayoutParams) {
      view.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(row), GridLayout.spec(column)));
    }
  }
}
