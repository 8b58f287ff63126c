// Stand-in shared by the components here: what a visible component is placed in.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.View;

public interface ComponentContainer {
  /** The activity whose context makes the views. */
  Activity $context();

  void $add(View view);
}
