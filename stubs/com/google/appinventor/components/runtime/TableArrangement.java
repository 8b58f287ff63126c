// Stand-in for App Inventor's TableArrangement: a grid that places each child at its Column and Row.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.GridLayout;

public class TableArrangement implements Component, ComponentContainer {
  private final Activity activity;

  private final GridLayout grid;

  public TableArrangement(ComponentContainer container) {
    activity = container.$context();
    grid = new GridLayout(activity);
    container.$add(grid);
  }

  @Override
  public Activity $context() {
    return activity;
  }

  @Override
  public void $add(View view) {
    grid.addView(view);
  }
}
