package app.state;

import components.RetainedComponent;
import hilt.GeneratedComponent;

/**
 * Base type for the activity-retained component and its manager interfaces.
 */
public abstract class ActivityComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
