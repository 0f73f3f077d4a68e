/*
 * Contract the activity component implements to fill a MainActivity's fields.
 */
package app.core;

import jp.nornevik.slo.core.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
