/*
 * One listener class serves several MainActivity buttons, chosen by the action code given at
 * construction. Code 0 builds a new pack and opens PackCreationActivity, 1 launches the pack file
 * picker, 3 opens a mail composer, and 2 or any other code opens a web page through the view
 * model. Any throwable from onClick, checked IO errors included, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.zentano.tlpacker.ui.main.MainActivity;
import com.zentano.tlpacker.ui.main.MainViewModel;
import com.zentano.tlpacker.ui.pack_creation.PackCreationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;
import kotlin.io.CloseableKt;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 3 pick their own branch, and any other value falls to default.
     */
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onClick(final View view) {
        try {
            switch (this.action) {
                case 0: {
                    // starts a new pack whose icon is the app's own icon
                    MainActivity activity = this.activity;
                    MainViewModel model = activity.getViewModel();
                    // This temp file receives the icon as PNG and becomes the new pack's file.
                    File file = model.tempFileProvider.createTempFile();
                    Drawable applicationIcon = model.context.getPackageManager()
                            .getApplicationIcon(model.context.getPackageName());
                    // The bitmap takes the drawable's intrinsic size, so a drawable reporting -1
                    // (no intrinsic size) makes createBitmap throw.
                    Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(),
                            applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    // A drawable draws into its bounds, which are empty until set here.
                    applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    applicationIcon.draw(canvas);
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e) {
                        // On failure the stream is closed with the original error, so a close
                        // failure is added as suppressed instead of replacing it.
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(stream, e);
                        }
                    }
                    CloseableKt.closeFinally(stream, null);
                    UUID uuid = UUID.randomUUID();
                    // The new pack gets a random UUID, empty strings and set, the value 1, false,
                    // the default bonus and empty entries everywhere.
                    model.sessionDataHolder.update(new PackData(file, "", "", "", uuid, 1, java.util.Collections.emptySet(), false,
                            BonusType.DEFAULT, EmptyEntries.INSTANCE, EmptyEntries.INSTANCE,
                            EmptyEntries.INSTANCE, EmptyEntries.INSTANCE, EmptyEntries.INSTANCE,
                            EmptyEntries.INSTANCE, EmptyEntries.INSTANCE, EmptyEntries.INSTANCE,
                            EmptyEntries.INSTANCE, EmptyEntries.INSTANCE));
                    // sessionDataHolder is set first, so it is already in place when PackCreationActivity
                    // opens.
                    activity.startActivity(new Intent(activity, PackCreationActivity.class));
                    break;
                }
                case 1: {
                    this.activity.packPicker.launch("*/*", null);
                    break;
                }
                case 2: {
                    this.activity.getViewModel().openUrl("https://chat.example/invite");
                    break;
                }
                case 3: {
                    MainViewModel model = this.activity.getViewModel();
                    // The NEW_TASK flag allows starting from model.context even when it is not an
                    // Activity context.
                    Intent intent = new Intent(Intent.ACTION_SENDTO)
                            .setData(Uri.parse("mailto:contact@support.example"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        model.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no mail app installed; nothing to do
                    }
                    break;
                }
                default: {
                    this.activity.getViewModel().openUrl("https://social.example/community");
                    break;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword here only satisfies the compiler, because sneakyThrow always
            // throws itself.
            throw sneakyThrow(thrown);
        }
    }

    public MainClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves without being declared
        // or wrapped.
        throw (T) thrown;
    }
}
