/*
 * Message built from text alone, which is passed up to BaseMessage.
 */
package unnamed;

import android.net.Uri;

public final class UriMessage extends BaseMessage {

   public UriMessage(String text, Uri video) {
      super(text);
   }
}
