/*
 * An extension handler for protocol messages. It looks up registered extensions by message and
 * field number, and it counts only ExtendableMessage instances as supporting extensions.
 */
package unnamed;

public final class ExtensionSchemaImpl extends ExtensionHandler {
  @Override
  public final Object getExtension(ExtensionRegistry registry, ProtoMessage message, int number) {
    // The registry is keyed on the pair of message and number, so the same number under two
    // messages gives separate entries; a missing pair yields null.
    return (Extension<?, ?>) registry.extensions.get(new ExtensionKey(message, number));
  }

  @Override
  public final boolean isSupported(ProtoMessage instance) {
    return instance instanceof ExtendableMessage;
  }

  @Override
  public final ExtensionFieldSet getExtensions(Object message) {
    ExtensionFieldSet extensions = ((ExtendableMessage) message).extensions;
    throw null;
  }

  @Override
  public final ExtensionFieldSet getMutableExtensions(Object message) {
    ExtendableMessage extendable = (ExtendableMessage) message;
    throw null;
  }

  @Override
  public final void makeImmutable(Object message) {
    ExtensionFieldSet extensions = ((ExtendableMessage) message).extensions;
    throw null;
  }

  @Override
  public final <UT, UB> UB parseExtension(ProtoReader reader, Object message, ExtensionRegistry registry, ExtensionFieldSet extensions, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldHandler) {
    throw null;
  }

  @Override
  public final void parseMessageSetItem(ProtoReader reader, Object message, ExtensionRegistry registry, ExtensionFieldSet extensions) {
    throw null;
  }

  @Override
  public final void mergeMessageSetItem(ProtoBytes data, Object message, ExtensionRegistry registry, ExtensionFieldSet extensions) {
    throw null;
  }
}
