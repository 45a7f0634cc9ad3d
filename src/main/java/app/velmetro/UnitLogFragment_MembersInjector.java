/*
 * Static setters that write each dependency directly into UnitLogFragment's @Inject fields,
 * including the public functionsAdapter. They do no checks, and each sets only its own field, so
 * they can run in any order.
 */
package app.velmetro;

import adapters.FunctionAdapter;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

public final class UnitLogFragment_MembersInjector {
  public static void injectUartDeviceScanner(UnitLogFragment fragment,
      UartDeviceScanner uartScanner) {
    fragment.uartScanner = uartScanner;
  }

  public static void injectApp(UnitLogFragment fragment, BaseApp app) {
    fragment.app = app;
  }

  public static void injectFunctionsAdapter(UnitLogFragment fragment,
      FunctionAdapter functionsAdapter) {
    fragment.functionsAdapter = functionsAdapter;
  }
}
