/*
 * Static helper that stores a SharedPreferences in MainMapFragment's package-private
 * sharedPreferences field, the one MainMapFragment later passes to UnitMapPresenter.
 */
package sk.valretix.tssmonitoring.fragments.main;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class MainMapFragment_MembersInjector {

  private Provider<SharedPreferences> sharedPreferencesProvider;

  public static void injectSharedPreferences(MainMapFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
