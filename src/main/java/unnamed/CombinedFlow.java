package unnamed;

import kotlin.coroutines.Continuation;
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
		return FlowKt.combine(first, this.second, transform).collect(collector, continuation);
	}
	
	public CombinedFlow(Flow first, Flow second, Function3 transform) {
		this.first = first;
		this.second = second;
		this.transform = transform;
	}
}
