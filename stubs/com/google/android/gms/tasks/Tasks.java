// Stand-in for gms Tasks: already completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Done<>(result, null);
    }

    public static <T> Task<T> forException(Exception error) {
        return new Done<>(null, error);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;
        private final Exception error;

        Done(T result, Exception error) {
            this.result = result;
            this.error = error;
        }

        @Override
        public boolean isSuccessful() {
            return error == null;
        }

        @Override
        public T getResult() {
            if (error != null) {
                // Throws IllegalStateException, where gms throws RuntimeExecutionException
                // wrapping the failure.
                throw new IllegalStateException(error);
            }
            return result;
        }

        @Override
        public Exception getException() {
            return error;
        }
    }
}
