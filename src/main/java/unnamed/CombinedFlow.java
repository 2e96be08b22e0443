package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Combines the latest values of two flows through transform. Both flows are collected inside one
 * flow scope.
 */
public final class CombinedFlow implements Flow {
	public final Flow first;
	
	public final Flow second;
	
	public final Function3 transform;
	
	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		Object result = FlowKt.combine(first, this.second, transform).collect(collector, continuation);
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Any result other than suspension becomes Unit. collect therefore returns only
		// COROUTINE_SUSPENDED or Unit.
		if (result != suspended) {
			result = Unit.INSTANCE;
		}
		if (result == suspended) {
			return result;
		}
		return Unit.INSTANCE;
	}
	
	public CombinedFlow(Flow first, Flow second, Function3 transform) {
		this.first = first;
		this.second = second;
		this.transform = transform;
	}
}
