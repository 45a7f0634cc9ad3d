package sk.valretix.tssmonitoring;

import app.velmetro.DriveCalendarFragmentInjector;
import app.velmetro.DriveDetailComponent;
import app.velmetro.DriveEditFragmentInjector;
import app.velmetro.DrivesFragmentInjector;
import app.velmetro.ListFragmentInjector;
import app.velmetro.ReportFragmentInjector;
import app.velmetro.SecondFragmentInjector;
import app.velmetro.UnitLogComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import sk.valretix.tssmonitoring.fragments.main.MainMapFragment_GeneratedInjector;

/**
 * A fragment's component: it injects each fragment that its Hilt base hands it.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, SecondFragmentInjector,
        ReportFragmentInjector, DriveCalendarFragmentInjector, UnitLogComponent, ListFragmentInjector,
        DriveDetailComponent, MainMapFragment_GeneratedInjector, DriveEditFragmentInjector, DrivesFragmentInjector {
}
