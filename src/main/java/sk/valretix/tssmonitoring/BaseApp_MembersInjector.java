package sk.valretix.tssmonitoring;

import network.ApiService;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;

/**
 * Sets BaseApp's injected fields for the component.
 */
public final class BaseApp_MembersInjector {

    public static void injectLogDao(BaseApp instance, LogDao logDao) {
        instance.logDao = logDao;
    }

    public static void injectRepository(BaseApp instance, ApiService repository) {
        instance.repository = repository;
    }
}
