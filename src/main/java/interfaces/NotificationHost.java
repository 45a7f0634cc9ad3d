package interfaces;

import dialogs.LoadingDialog;
import sk.valretix.tssmonitoring.model.Units.Unit;

/**
 * An activity that shows the notifications list: its loading dialog, and the unit whose
 * notifications are shown, or null for all of them.
 */
public interface NotificationHost {

    LoadingDialog getLoadingDialog();

    Unit getUnit();
}
