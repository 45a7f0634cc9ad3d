/*
 * Static hook for the log DAO, taken from the database the caller passes rather than from a new
 * one.
 */
package di;

import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.utils.AppDatabase;

/**
 * Hands DatabaseModule.provideLogDao to the component.
 */
public final class LogDaoFactory {

    public static LogDao provide(DatabaseModule module, AppDatabase database) {
        return module.provideLogDao(database);
    }
}
