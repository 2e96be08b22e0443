/*
 * Shows each message from the view model's errorMessages flow in a dialog titled with the error
 * string, using the context of the fragment held as receiver.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zentano.tlpacker.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver extends AdaptedFunctionReference implements Function2<String, Continuation<? super Unit>, Object> {
   /**
    * requireContext throws if the fragment is not attached, and a null message fails the check. No
    * buttons are set here, and each value opens its own dialog, so two quick errors stack two
    * dialogs.
    */
   @Override
   public Object invoke(String message, Continuation<? super Unit> continuation) {
      Fragment fragment = (Step3ModifiedFilesFragment)this.receiver;
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(message, "message");
      MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
      builder.setTitle(R.string.error);
      builder.setMessage(message);
      builder.show();
      return Unit.INSTANCE;
   }

   /**
    * Bound to the receiver fragment; arity 2 covers the message plus the continuation.
    */
   public ErrorObserver(Object receiver) {
      super(2, receiver, Step3ModifiedFilesFragment.class, "onErrorChanged", "onErrorChanged(Ljava/lang/String;)V", 4);
   }
}
