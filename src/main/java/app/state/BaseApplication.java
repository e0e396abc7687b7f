/*
 * Application base that owns the root dependency component. On first request the component manager
 * builds a SingletonComponent around a ContextModule for this application. onCreate runs the
 * component's initialize step once, before the platform's own onCreate.
 */
package app.state;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.ads.ContextModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
		@Override
		public Object get() {
			return new SingletonComponent(new ContextModule(BaseApplication.this));
		}
	});
	/**
	 * Guards onCreate so initialize runs at most once per application instance, even if onCreate
	 * is reached again.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.componentManager.generatedComponent();
	}

	@Override
	@CallSuper
	public void onCreate() {
		if (!this.injected) {
			this.injected = true;
			// The cast holds because the supplier returns a SingletonComponent, whose base
			// ServiceComponentBase implements Initializer.
			Initializer initializer = (Initializer) generatedComponent();
			initializer.initialize();
		}
		super.onCreate();
	}
}
