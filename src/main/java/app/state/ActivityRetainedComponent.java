/*
 * Activity-retained component that SingletonHolder builds around a shared SingletonComponent. It
 * hands out ComponentHolder builders for the activity level and serves one
 * ActivityRetainedLifecycle per component instance, created on first request.
 */
package app.state;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent extends ActivityComponentBase {
  public Provider<ActivityRetainedLifecycle> lazyProvider;

  public final ActivityRetainedComponent self;

  public final SingletonComponent singletonComponent;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // The raw provider makes a new lifecycle on every get, so the wrapping done in the next step
    // is what keeps one per component.
    Provider<ActivityRetainedLifecycle> provider = new RetainedLifecycleProvider<>();
    // Cache the lifecycle so that every request returns the same instance.
    this.lazyProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
    this.self = this;
  }

  @Override
  public final ComponentHolder activityComponentBuilder() {
    // Each call returns a new holder, but every holder shares this component and therefore its
    // single lifecycle.
    return new ComponentHolder(singletonComponent, self);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lazyProvider.get();
  }

  /**
   * Builds a new RetainedLifecycleImpl on each get; the unchecked cast relies on T being
   * ActivityRetainedLifecycle, as in the constructor.
   */
  public static final class RetainedLifecycleProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
