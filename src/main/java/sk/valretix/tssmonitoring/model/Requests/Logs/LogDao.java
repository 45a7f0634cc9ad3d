/*
 * Data-access contract for MyLog rows: read all rows or only those at given levels, insert a
 * batch, and delete by list or by varargs.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

import java.util.List;
import java.util.Set;

public interface LogDao {

    List<MyLog> getAll();

    List<MyLog> getLogs(Set<String> level);

    void insertAll(MyLog... logs);

    void deleteLogs(List<MyLog> logs);

    void deleteLogs(MyLog... logs);
}
