/*
 * Activity-retained builder whose every build() returns a new ActivityRetainedComponent tied to
 * the same SingletonComponent.
 */
package app.state;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Wraps the singleton component returned from SingletonComponent.retainedComponentBuilder().
 */
public final class SingletonHolder implements ActivityRetainedComponentBuilder {
  public final SingletonComponent singletonComponent;

  public SingletonHolder(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  /**
   * Each call makes a separate component with its own lazily created retained lifecycle, so
   * nothing is shared between builds except the singleton.
   */
  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponent(singletonComponent);
  }
}
