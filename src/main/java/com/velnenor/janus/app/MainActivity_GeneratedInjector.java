package com.velnenor.janus.app;

/**
 * ActivityC implements this, so MainActivity is injected at activity scope.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
