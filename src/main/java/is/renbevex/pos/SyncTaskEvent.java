/*
 * Immutable wrapper carrying a single task, set once at construction.
 */
package is.renbevex.pos;

public class SyncTaskEvent {

    private final Task mTask;

    SyncTaskEvent(Task task) {
        mTask = task;
    }

    public Task getTask() {
        return mTask;
    }
}
