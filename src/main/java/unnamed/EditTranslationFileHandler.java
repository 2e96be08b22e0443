/*
 * Edit callback given to TranslationFilesAdapter in the fragment's onViewCreated; it passes each
 * row's file, together with the receiver fragment, to onEditFile.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EditTranslationFileHandler extends FunctionReferenceImpl implements Function1 {
   public EditTranslationFileHandler(Object receiver) {
      super(1, receiver, Step3ModifiedFilesFragment.class, "onEditFile", "onEditFile(Lcom/zentano/tlpacker/data/pack_files/PackFile;)V", 0);
   }

   /**
    * A null argument fails Kotlin's parameter check and a non-PackFile fails the cast, before any
    * edit dialog is chosen.
    */
   @Override
   public Object invoke(Object value) {
      PackFile file = (PackFile) value;
      Intrinsics.checkNotNullParameter(file, "p0");
      Step3ModifiedFilesFragment.onEditFile((Step3ModifiedFilesFragment)this.receiver, file);
      return Unit.INSTANCE;
   }
}
