/*
 * Builds and holds the application-wide dependency component and injects the application object
 * from it during startup. The component manager gets a supplier that builds the component with the
 * application itself as its context module, and generatedComponent hands that component out.
 * onCreate injects before calling super.onCreate, so injected fields are set before any further
 * startup code runs.
 */
package com.velnenor.janus.app;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated-style base of {@link JanusApplication} ({@code @HiltAndroidApp}): owns the SingletonC
 * component, so it is compiled together with the Dagger component.
 */
public abstract class Hilt_JanusApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Records whether injection has happened, so repeated calls to hiltInternalInject do nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The application passed here becomes the application Context that the component
              // supplies to its bindings.
              return DaggerJanusApplication_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_JanusApplication.this))
                  .build();
            }
          });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first so dependencies are ready when Application.onCreate and any code after
    // it run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call made during injection does not inject
      // twice.
      injected = true;
      ((JanusApplication_GeneratedInjector) generatedComponent())
          .injectJanusApplication(UnsafeCasts.<JanusApplication>unsafeCast(this));
    }
  }
}
