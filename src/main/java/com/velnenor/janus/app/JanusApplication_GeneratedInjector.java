/*
 * Adds members injection of a JanusApplication to any component implementing it.
 */
package com.velnenor.janus.app;

public interface JanusApplication_GeneratedInjector {
  void injectJanusApplication(JanusApplication janusApplication);
}
