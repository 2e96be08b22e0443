/*
 * A value sink that casts every accepted value to CallbackTarget and branches on the type fixed at
 * construction.
 */
package unnamed;

public final class DispatchCallback implements ValueSink {
   public final int type;

   @Override
   public final void accept(Object value) {
      // Types other than 0, 1 and 2 fall to default; any value that is not a CallbackTarget throws
      // ClassCastException.
      switch (this.type) {
         case 0:
            CallbackTarget target0 = (CallbackTarget) value;

            break;
         case 1:
            CallbackTarget target1 = (CallbackTarget) value;

            break;
         case 2:
            CallbackTarget target2 = (CallbackTarget) value;

            break;
         default:
            CallbackTarget otherTarget = (CallbackTarget) value;

            break;
      }
   }

   public DispatchCallback(CallbackSource source, int type) {
      this.type = type;
   }
}
