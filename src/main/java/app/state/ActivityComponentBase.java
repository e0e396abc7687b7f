/*
 * Abstract base that joins the activity-retained component role with the entry points for building
 * activity components and for reaching the retained lifecycle.
 */
package app.state;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
