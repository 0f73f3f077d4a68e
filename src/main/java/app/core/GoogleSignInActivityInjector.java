package app.core;

import jp.nornevik.slo.modules.login.google.GoogleSignInActivity;

/**
 * Called from GoogleSignInActivityBase at most once per activity to fill its fields.
 */
public interface GoogleSignInActivityInjector {
  void injectGoogleSignInActivity(GoogleSignInActivity googleSignInActivity);
}
