/*
 * Runnable holding an owner plus start and end times; each run hands a new ReceiveTask built from
 * this instance to the executor of the owner's receiver session.
 */
package unnamed;

public final class TimedReceive implements Runnable {

    public final long startTime;
    public final Owner owner;
    public final long endTime;

    public TimedReceive(Owner owner, long start, long end) {
        this.owner = owner;
        this.startTime = start;
        this.endTime = end;
    }

    @Override
    public final void run() {
        ((ReceiverState) this.owner.state).receiverSession.getExecutor().execute(new ReceiveTask<>(this));
    }
}
