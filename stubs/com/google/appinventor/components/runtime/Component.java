// Stand-in for App Inventor's Component: anything of a form that fires events.
package com.google.appinventor.components.runtime;

public interface Component {}
