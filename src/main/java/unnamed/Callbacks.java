/*
 * Two callbacks with no arguments or results: one signals a confirm, the other a cancel.
 */
package unnamed;

public interface Callbacks {

  void onConfirm();

  void onCancel();
}
