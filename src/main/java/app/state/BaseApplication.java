package app.state;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.ixletec.tictactoe.app.ClassicXOApp;

import hilt.GeneratedComponentManager;

/**
 * Application base that creates the app component and runs its initializer once.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager {

	public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {
	});
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Delegates to the component manager for the application component.
		return this.componentManager.a();
	}

	@Override
	@CallSuper
	public void onCreate() {
		// The flag makes initialization run at most once, even if onCreate is invoked again.
		if (!this.injected) {
			this.injected = true;
			Initializer initializer = (Initializer) generatedComponent();
			// The cast throws ClassCastException if the subclass is not ClassicXOApp.
			ClassicXOApp app = (ClassicXOApp) this;
			initializer.initialize();
		}
		// Initialization runs before super.onCreate().
		super.onCreate();
	}
}
