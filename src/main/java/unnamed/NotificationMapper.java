/*
 * Turns each Message into a new NotificationBuilder for the stored context. The title and body
 * text come from the message, the channel from config and the icon resource from iconProvider.
 */
package unnamed;

import android.content.Context;

public final class NotificationMapper implements Transformer {

	public final Context context;
    public final NotificationConfig config;
    public final IconProvider iconProvider;

	@Override
	public final Object apply(Object item) {
		Context context = this.context;
        NotificationConfig config = this.config;
        IconProvider iconProvider = this.iconProvider;
        Message message = (Message) item;
        // A fresh builder is made on every call, so results from separate calls share no state.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context);
		notificationBuilder.title = message.title;
		// The body is stored through toString, so the builder gets its plain string form.
		String text = message.body.toString();
		notificationBuilder.text = text;
		notificationBuilder.channelId = config.channelId;
		notificationBuilder.icon = iconProvider.iconRes;
		return notificationBuilder;
	}

	public NotificationMapper(Context context,
			NotificationConfig config, IconProvider iconProvider) {
		this.context = context;
		this.config = config;
		this.iconProvider = iconProvider;
	}

}
