/*
 * Shows or hides a common-prefix dialog for the fragment held as receiver, following each boolean
 * value it gets from a flow. On true it builds the dialog only when the fragment's
 * commonPrefixDialog field is null. It wires a text watcher and two view-model flow collectors
 * into a new main-thread coroutine scope, then stores the shown dialog in that field. On false it
 * dismisses any stored dialog and clears the field. That field is the state shared with the
 * fragment, which also clears it in onDestroyView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zentano.tlpacker.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class CommonPrefixObserver extends AdaptedFunctionReference implements Function2<Boolean, Continuation<? super Unit>, Object> {
   /**
    * Runs once per emitted value and always returns Unit without suspending.
    */
   @Override
   public Object invoke(Boolean visible, Continuation<? super Unit> continuation) {
      Step3ModifiedFilesFragment fragment = (Step3ModifiedFilesFragment)this.receiver;
      if (visible) {
         // Repeated true values while a dialog is stored do nothing, so a second dialog is not
         // stacked on the first.
         if (fragment.commonPrefixDialog == null) {
            View view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_common_prefix, null, false);
            AutoCompleteTextView entryName = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.entry_name);
            // The inflated layout must contain entry_name; otherwise this throws a
            // NullPointerException naming that resource id instead of building a half-bound
            // dialog.
            if (entryName == null) {
               String resourceName = view.getResources().getResourceName(R.id.entry_name);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            DialogCommonPrefixBinding binding = new DialogCommonPrefixBinding((FrameLayout) view, entryName);
            entryName.addTextChangedListener(new CommonPrefixTextWatcher(fragment));
            // Lives as long as the dialog, cancelled when it is dismissed
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            // Each flow runs its action on every value: the suggestions list goes to
            // CommonPrefixSuggestionsAction and the prefix string to CommonPrefixTextAction, both
            // given the binding. As StateFlows they deliver their current value as soon as
            // collection starts.
            Flow[] flows = new Flow[2];
            StateFlow<List<String>> suggestions = fragment.getViewModel().commonPrefixSuggestions;
            CommonPrefixSuggestionsAction suggestionsAction = new CommonPrefixSuggestionsAction(binding, fragment, null);
            flows[0] = FlowKt.onEach(suggestions, suggestionsAction);
            StateFlow<String> commonPrefix = fragment.getViewModel().commonPrefix;
            CommonPrefixTextAction prefixAction = new CommonPrefixTextAction(binding, null);
            flows[1] = FlowKt.onEach(commonPrefix, prefixAction);
            // Both collectors run in the dialog's own scope and keep going until that scope is
            // cancelled.
            int i = 0;
            while (i < 2) {
               Flow flow = flows[i];
               i++;
               FlowKt.launchIn(flow, scope);
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
            FrameLayout root = binding.rootView;
            builder.setView(root);
            // Not cancelable, so back presses and outside taps do not close it; it closes through
            // its buttons or a dismiss call, and each of these reaches the dismiss listener that
            // cancels the scope.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new CommonPrefixConfirmListener(fragment));
            builder.setNegativeButton(android.R.string.cancel, new CommonPrefixCancelListener(fragment));
            ScopeCancelListener cancelListener = new ScopeCancelListener(scope);
            builder.setOnDismissListener(cancelListener);
            // show() returns the dialog, kept so a later false value or onDestroyView can dismiss
            // it.
            fragment.commonPrefixDialog = builder.show();
         }
      } else {
         AlertDialog dialog = fragment.commonPrefixDialog;
         if (dialog != null) {
            dialog.dismiss();
         }
         // Cleared even when nothing was stored, so the next true value builds a fresh dialog.
         fragment.commonPrefixDialog = null;
      }
      return Unit.INSTANCE;
   }

   /**
    * The superclass records arity 2 (the value plus the continuation), the receiver fragment, the
    * owner class, the referenced name and its JVM signature.
    */
   public CommonPrefixObserver(Object receiver) {
      super(2, receiver, Step3ModifiedFilesFragment.class, "onCommonPrefixVisibleChanged", "onCommonPrefixVisibleChanged(Z)V", 4);
   }
}
