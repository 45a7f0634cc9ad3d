package di;

import android.content.Context;

import androidx.room.Room;

import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.utils.AppDatabase;

/**
 * The Room store of the app's log. Its queries are small and run where the log is written.
 */
public class DatabaseModule {

    /**
     * With fallbackToDestructiveMigration, a schema version change that has no migration drops and
     * recreates logs.db, losing the stored log entries.
     */
    public AppDatabase provideAppDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "logs.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public LogDao provideLogDao(AppDatabase database) {
        return database.getLogDao();
    }
}
