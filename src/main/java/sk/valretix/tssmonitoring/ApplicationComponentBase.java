package sk.valretix.tssmonitoring;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The root component's type, through which Hilt's managers reach the retained component builder.
 */
public abstract class ApplicationComponentBase implements BaseApp_GeneratedInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}
