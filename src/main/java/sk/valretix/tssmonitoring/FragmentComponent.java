package sk.valretix.tssmonitoring;

import app.velmetro.DriveCalendarFragment_GeneratedInjector;
import app.velmetro.DriveDetailFragment_GeneratedInjector;
import app.velmetro.DriveEditFragment_GeneratedInjector;
import app.velmetro.DrivesFragment_GeneratedInjector;
import app.velmetro.NotificationsFragment_GeneratedInjector;
import app.velmetro.VelmetroFragment_GeneratedInjector;
import app.velmetro.VehicleMapFragment_GeneratedInjector;
import app.velmetro.UnitLogFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import sk.valretix.tssmonitoring.fragments.main.MainMapFragment_GeneratedInjector;

/**
 * A fragment's component: it injects each fragment that its Hilt base hands it.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, VehicleMapFragment_GeneratedInjector,
        VelmetroFragment_GeneratedInjector, DriveCalendarFragment_GeneratedInjector, UnitLogFragment_GeneratedInjector,
        NotificationsFragment_GeneratedInjector, DriveDetailFragment_GeneratedInjector, MainMapFragment_GeneratedInjector,
        DriveEditFragment_GeneratedInjector, DrivesFragment_GeneratedInjector {
}
