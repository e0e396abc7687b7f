/*
 * Abstract base for the root component, joining the Initializer hook with the entry point for
 * building activity-retained components.
 */
package app.state;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements Initializer, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
