/*
 * Activity-level builder that carries the singleton and activity-retained components so build()
 * can make a ViewModelFactories sharing both.
 */
package app.state;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the singleton and activity-retained components handed out by
 * ActivityRetainedComponent.activityComponentBuilder().
 */
public final class ComponentHolder implements ActivityComponentBuilder {
  public final ActivityRetainedComponent activityRetainedComponent;

  public final SingletonComponent singletonComponent;

  public ComponentHolder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * The activity is dropped; nothing built here depends on it, so the same holder is returned to
   * keep the builder chain going.
   */
  @Override
  public ComponentHolder activity(Activity activity) {
    return this;
  }

  /**
   * Every call makes a new ViewModelFactories over the same two components.
   */
  @Override
  public ViewModelFactories build() {
    return new ViewModelFactories(singletonComponent, activityRetainedComponent);
  }
}
