package unnamed;

import android.widget.TextView;

/** The character editor's names for ViewTextKt's text property. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static String getText(TextView view) {
        return ViewTextKt.getTextString(view);
    }

    public static void setText(TextView view, String text) {
        ViewTextKt.setTextString(view, text);
    }
}
