/*
 * Makes a text span clickable. A click asks the host's provider to perform the stored action,
 * passing the span id in a Bundle so the provider can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

	public final int spanId;
	public final AccessibilityHelper host;
    public final int action;

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
		host.provider.performAction(action, bundle);
	}

	public AccessibilityClickableSpan(int spanId,
			AccessibilityHelper accessibilityHelper, int action) {
		this.spanId = spanId;
		this.host = accessibilityHelper;
		this.action = action;
	}

}
