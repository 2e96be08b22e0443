/*
 * Collects two flows together: collect runs a CombineBlock inside FlowCoroutineKt.flowScope,
 * giving it both flows, a result-array factory, a CombineTransform wrapping transform, and the
 * downstream collector.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.FlowCoroutineKt;

public final class CombinedFlow implements Flow {
	public final Flow first;
	
	public final Flow second;
	
	public final Function3 transform;
	
	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		Flow[] flows = {first, this.second};
		ResultFactory arrayFactory = ResultFactory.INSTANCE;
		CombineTransform combineTransform = new CombineTransform(transform, null);
		Object result = FlowCoroutineKt.flowScope(new CombineBlock(flows, arrayFactory, combineTransform, collector, null), continuation);
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A completed run is reported as Unit, while the suspension marker is passed through
		// unchanged.
		if (result != suspended) {
			result = Unit.a;
		}
		if (result == suspended) {
			return result;
		}
		return Unit.a;
	}
	
	public CombinedFlow(Flow first, Flow second, Function3 transform) {
		this.first = first;
		this.second = second;
		this.transform = transform;
	}
}
