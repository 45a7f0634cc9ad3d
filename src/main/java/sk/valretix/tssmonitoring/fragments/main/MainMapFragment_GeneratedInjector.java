/*
 * Hilt_MainMapFragment casts its component to this type to inject the fragment.
 */
package sk.valretix.tssmonitoring.fragments.main;

public interface MainMapFragment_GeneratedInjector {
  void inject(MainMapFragment mainMapFragment);
}
