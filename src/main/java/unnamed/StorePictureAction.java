/*
 * A WebView action named "storePicture" that keeps the picture parameter map it is given and the
 * context taken from its view.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class StorePictureAction extends WebViewAction {
   public final Context appContext;
   public final Map<String, String> pictureParams;

   public StorePictureAction(ContentWebView view, Map<String, String> pictureParams) {
      super(view, "storePicture");
      this.pictureParams = pictureParams;
      this.appContext = view.getContext();
   }
}
