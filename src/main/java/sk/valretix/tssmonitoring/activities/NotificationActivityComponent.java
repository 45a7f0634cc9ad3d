package sk.valretix.tssmonitoring.activities;

/**
 * Implemented by the generated component to inject NotificationActivity fields.
 */
public interface NotificationActivityComponent {
  void inject(NotificationActivity injected);
}
