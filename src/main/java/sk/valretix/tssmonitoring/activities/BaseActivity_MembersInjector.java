/*
 * Assigns the given SharedPreferences to a BaseActivity's preferences field, overwriting any value
 * it already holds.
 */
package sk.valretix.tssmonitoring.activities;

import android.content.SharedPreferences;

public final class BaseActivity_MembersInjector {
  public static void injectPreferences(BaseActivity baseActivity,
      SharedPreferences sharedPreferences) {
    baseActivity.preferences = sharedPreferences;
  }
}
