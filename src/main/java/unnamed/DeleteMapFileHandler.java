/*
 * Delete callback given to MapFilesAdapter in the fragment's onViewCreated; it passes each row's
 * file, together with the receiver fragment, to onDeleteFile.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteMapFileHandler extends FunctionReferenceImpl implements Function1 {
   public DeleteMapFileHandler(Object receiver) {
      super(1, receiver, Step3ModifiedFilesFragment.class, "onDeleteFile", "onDeleteFile(Lcom/zentano/tlpacker/data/pack_files/PackFile;)V", 0);
   }

   /**
    * A null argument fails Kotlin's parameter check and a non-PackFile fails the cast, before any
    * confirmation dialog is shown.
    */
   @Override
   public Object invoke(Object value) {
      PackFile file = (PackFile) value;
      Intrinsics.checkNotNullParameter(file, "p0");
      Step3ModifiedFilesFragment.onDeleteFile((Step3ModifiedFilesFragment)this.receiver, file);
      return Unit.INSTANCE;
   }
}
