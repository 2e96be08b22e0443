/*
 * Models the state of an operation in three forms. SUCCESS and IN_PROGRESS are shared singletons,
 * and Failure carries its cause; toString gives a label for each.
 */
package unnamed;

import android.annotation.SuppressLint;

public interface FutureState {

    @SuppressLint("SyntheticAccessor")
    State.Success SUCCESS = new State.Success(null);
    @SuppressLint("SyntheticAccessor")
    State.InProgress IN_PROGRESS = new State.InProgress(null);

    abstract class State {

        public static final class InProgress extends State {

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            /**
             * The marker is ignored; it lets the interface constants be built with null.
             */
            public InProgress(StateMarker marker) {
            }
        }

        public static final class Success extends State {
            public Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }

            public Success(StateMarker marker) {
            }
        }

        public static final class Failure extends State {

            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override
            public String toString() {
                // A cause whose message is null prints "FAILURE (null)", and a null cause throws
                // NullPointerException here.
                return String.format("FAILURE (%s)", cause.getMessage());
            }
        }
    }
}
