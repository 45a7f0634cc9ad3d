/*
 * Abstract Room database whose single accessor hands out the log DAO.
 */
package sk.valretix.tssmonitoring.utils;

import androidx.room.RoomDatabase;

import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract LogDao getLogDao();
}
