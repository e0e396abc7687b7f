package app.state;

import inject.Provider;
import lifecycle.RetainedLifecycleImpl;
import retained.ActivityRetainedLifecycle;
import scope.DoubleCheck;

/**
 * Holds state that outlives a single activity instance, including one shared retained lifecycle.
 */
public final class ActivityRetainedComponent extends ActivityComponentBase {
  public Provider<ActivityRetainedLifecycle> lazyProvider;

  public final ActivityRetainedComponent self;

  public final SingletonComponent singletonComponent;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    Provider<ActivityRetainedLifecycle> provider = new RetainedLifecycleProvider<>();
    // Cache the lifecycle so that every request returns the same instance.
    this.lazyProvider = !(provider instanceof DoubleCheck) ? new DoubleCheck<>(provider) : provider;
    this.self = this;
  }

  @Override
  public final ComponentHolder a() {
    // Each call returns a new holder, but it always points at this same component.
    return new ComponentHolder(singletonComponent, self);
  }

  @Override
  public final ActivityRetainedLifecycle b() {
    // Returns the same cached lifecycle every time, because lazyProvider caches its first result.
    return lazyProvider.get();
  }

  public static final class RetainedLifecycleProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      // Each call creates a new instance; caching happens only in the DoubleCheck wrapper.
      return (T) new RetainedLifecycleImpl();
    }
  }
}
