/*
 * Collects a context and a key through its public fields, then builds a ChildComponent from them
 * plus the parent given at construction. The context must be set before build is called, but the
 * key may stay null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ComponentBuilder {
  public Context context;

  public String key;

  public final ParentComponent parent;

  public ComponentBuilder(ParentComponent parent, int variant) {
    if (variant != 1) {
      this.parent = parent;
      return;
    }
    this.parent = parent;
  }

  public ChildComponent build() {
    // Dagger's check throws IllegalStateException when the context field is still null, so a
    // forgotten assignment fails here.
    Preconditions.checkBuilderRequirement(context, Context.class);
    return new ChildComponent(parent, context, key);
  }
}
