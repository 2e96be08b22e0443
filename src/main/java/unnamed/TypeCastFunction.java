/*
 * Singleton one-argument Kotlin function that narrows an EventContext element to EventResult. It
 * returns null for null or for any other element type, and an argument that is not an element
 * fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TypeCastFunction extends Lambda implements Function1 {

    public static final TypeCastFunction INSTANCE= new TypeCastFunction();


    
    public TypeCastFunction(){
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        EventContext.Element element = (EventContext.Element) builder;
        return element instanceof EventResult ? (EventResult)element:null;
    }
}
