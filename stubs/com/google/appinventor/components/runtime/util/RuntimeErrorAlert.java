// Stand-in for App Inventor's RuntimeErrorAlert: a dialog that reports a runtime error.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
  /** Shows the message under the title; the button ends the activity. */
  public static void alert(Object activity, String message, String title, String buttonText) {
    Activity shownOn = (Activity) activity;
    new AlertDialog.Builder(shownOn)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText, (dialog, which) -> shownOn.finish())
        .show();
  }
}
