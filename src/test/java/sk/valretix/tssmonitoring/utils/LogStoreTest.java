/*
 * Stores, queries and deletes log entries through LogDao against a real Room database held only in
 * memory. Before each test a fresh AppDatabase is built, and after each test it is closed, so no
 * rows carry over between tests. The test inserts two logs, reads one back by level, deletes it,
 * and then checks the other is the only one left.
 */
package sk.valretix.tssmonitoring.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import sk.valretix.tssmonitoring.descriptors.LogCategoryDescriptor;
import sk.valretix.tssmonitoring.descriptors.LogLevelDescriptor;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.model.Requests.Logs.MyLog;

@RunWith(RobolectricTestRunner.class)
public class LogStoreTest {

    private AppDatabase db;
    private LogDao logDao;

    @Before
    public void open() {
        // Room refuses queries on the main thread by default. This test calls the DAO directly on
        // its own thread, so main-thread queries must be allowed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        logDao = db.getLogDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void logIsWrittenReadBackByLevelAndDeleted() {
        // The first entry uses the seven-argument constructor with a null, a payload type "500"
        // and "trace". The second uses the four-argument form.
        logDao.insertAll(
                new MyLog(1.5, new LogLevelDescriptor("debug"), new LogCategoryDescriptor("lifecycle"), "started", null, "500", "trace"),
                new MyLog(2.5, new LogLevelDescriptor("error"), new LogCategoryDescriptor("network"), "failed"));

        // Only levels in the given set are returned, so "debug" matches just the first entry.
        List<MyLog> debug = logDao.getLogs(Collections.singleton("debug"));
        assertEquals(1, debug.size());
        MyLog log = debug.get(0);
        // The id is expected to be set by the database on insert, since neither constructor takes
        // one.
        assertTrue(log.id > 0);
        assertEquals("lifecycle", log.getCategory().getCategory());
        assertEquals("started", log.getMessage());
        assertEquals("500", log.getPayloadType());
        assertEquals(1.5, log.getTime(), 0);

        // The entry passed in is the one read back, so it carries the id given on insert.
        logDao.deleteLogs(log);
        List<MyLog> rest = logDao.getAll();
        assertEquals(1, rest.size());
        assertEquals("error", rest.get(0).getLevel().getLevel());
        // The four-argument constructor leaves the comment null.
        assertNull(rest.get(0).getComment());
    }
}
