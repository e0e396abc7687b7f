/*
 * Abstract base for the activity-level component, joining activity injection with the entry points
 * through which an activity reaches view model factories; ViewModelFactories is its concrete form.
 */
package app.state;

import activity.ActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppComponentBase implements ActivityInjector, ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent, ActivityComponent {
}
