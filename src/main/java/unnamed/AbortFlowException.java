package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

/** Marker exception to indicate that the flow should stop. */
public final class AbortFlowException extends CancellationException {

  /** Flow collector */
  public final FlowCollector<?> collector;

  public AbortFlowException(FlowCollector<?> flowCollector) {
    super("Flow was aborted, no more elements needed");
    this.collector = flowCollector;
  }

  /**
   * The stack trace is left empty: this exception only stops collection, so capturing a trace
   * would be wasted work.
   */
  @Override
  public Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }

}
