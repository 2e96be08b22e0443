/*
 * Handles the confirm button of an offline opt-in dialog. On click it may log a confirm event,
 * then asks the notification poster to schedule the offline notification for this request. If that
 * returns false or throws, it tells the scheduler and may log that too. It then always shows a
 * second dialog with a confirmation message; cancelling that dialog is forwarded to the stored
 * cancel listener, and a timer task receives the dialog three seconds later. All collaborators
 * come in through the constructor and are held in final fields.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.RemoteException;

import com.zentano.tlpacker.R;

import java.util.HashMap;
import java.util.Timer;

/** OnClickListener to show a confirmation dialog and schedule the offline notification poster. */
public final class OfflineNotificationDialogListener implements DialogInterface.OnClickListener {

  /**
   * May be null; every logging step in onClick is skipped when it is.
   */
  public final EventLogger eventLogger;
  public final Activity activity;
  public final ClickHandler clickHandler;
  public final NotificationScheduler scheduler;
  public final String requestId;
  public final NotificationPoster notificationPoster;
  public final String notificationTag;
  /**
   * May be null; the dialog text then falls back to a fixed English string.
   */
  public final Resources resources;
  public final CancelListener cancelListener;

  public OfflineNotificationDialogListener(
      EventLogger eventLogger,
      Activity activity,
      ClickHandler clickHandler,
      NotificationScheduler scheduler,
      String requestId,
      NotificationPoster notificationPoster,
      String notificationTag,
      Resources resources,
      CancelListener cancelListener) {
    this.eventLogger = eventLogger;
    this.activity = activity;
    this.clickHandler = clickHandler;
    this.scheduler = scheduler;
    this.requestId = requestId;
    this.notificationPoster = notificationPoster;
    this.notificationTag = notificationTag;
    this.resources = resources;
    this.cancelListener = cancelListener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    if (eventLogger != null) {
      HashMap<String, String> extras = new HashMap<>();
      extras.put("dialog_action", "confirm");
      OfflineEvents.logEventWithExtras(
          activity,
          eventLogger,
          clickHandler,
          scheduler,
          requestId,
          "dialog_click",
          extras);
    }

    // Stays false when schedule throws, so a RemoteException is handled the same way as an
    // unscheduled result.
    boolean scheduled = false;
    try {
      scheduled = notificationPoster.schedule(new ObjectHolder<>(activity), notificationTag, requestId);
    } catch (RemoteException e) {
      AdsLog.error("Failed to schedule offline notification poster.", e);
    }
    if (!scheduled) {
      scheduler.handleNotScheduled(requestId);
      if (eventLogger != null) {
        OfflineEvents.logEvent(
            activity,
            eventLogger,
            clickHandler,
            scheduler,
            requestId,
            "offline_notification_worker_not_scheduled");
      }
    }

    AdServices services = AdServices.INSTANCE;
    AdUtilities utilities = services.utilities;
    ThemeProvider themeProvider = services.themeProvider;
    // The builder is themed with the dialog theme id from the shared AdServices instance.
    AlertDialog.Builder offlineInterstitial =
        new AlertDialog.Builder(
            activity, themeProvider.getDialogThemeId());
    String offlineInterstitialText =
        (resources != null)
            ? resources.getString(R.string.offline_opt_in_confirmation)
            : "You'll get a notification with the link when you're back online";
    offlineInterstitial
        .setMessage(offlineInterstitialText)
        .setOnCancelListener(new CancelForwardingListener(this.cancelListener));
    AlertDialog cancelDialog = offlineInterstitial.create();
    cancelDialog.show();

    // A java.util.Timer runs its task on its own background thread after a delay of 3000 ms.
    final Timer timer = new Timer();
    timer.schedule(new DismissDialogTask(cancelDialog, timer, cancelListener), 3000L);
  }
}
