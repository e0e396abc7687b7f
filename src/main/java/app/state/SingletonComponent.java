/*
 * Root component that keeps the application's ContextModule and builds SingletonHolder objects,
 * whose components all share this instance.
 */
package app.state;

import app.ads.ContextModule;

public final class SingletonComponent extends ServiceComponentBase {
  public final ContextModule app;

  public final SingletonComponent selfComponent;

  public SingletonComponent(ContextModule app) {
    this.app = app;
    this.selfComponent = this;
  }

  /**
   * Empty: the root has nothing to set up when BaseApplication.onCreate calls this.
   */
  @Override
  public final void initialize() {
  }

  @Override
  public final SingletonHolder retainedComponentBuilder() {
    return new SingletonHolder(selfComponent);
  }
}
